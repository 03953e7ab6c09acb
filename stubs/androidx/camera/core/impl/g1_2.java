// Stand-in for an obfuscated CameraX internal state type (androidx.camera.core.impl.g1_2), type only.
package androidx.camera.core.impl;

public class g1_2 {
}
