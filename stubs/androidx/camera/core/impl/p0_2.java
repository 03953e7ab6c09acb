// Stand-in for an obfuscated CameraX ImageOutputConfig option table.
package androidx.camera.core.impl;

public final class p0_2 {
    public static final c_2 m = new c_2(null, Integer.class, "camerax.core.imageOutput.appTargetRotation");

    private p0_2() {
    }
}
