// Stand-in for an obfuscated CameraX readable config (marker supertype of the mutable bundle).
package androidx.camera.core.impl;

public class v0_2 {
}
