// Stand-in for an obfuscated CameraX capture callback (type only).
package androidx.camera.core.impl;

public class i_2 {
}
