// Stand-in for an obfuscated CameraX config type (type only).
package androidx.camera.core.impl;

public class f0_2 {
}
