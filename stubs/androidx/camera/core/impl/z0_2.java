// Stand-in for an obfuscated CameraX use-case config wrapping an options bundle.
package androidx.camera.core.impl;

public class z0_2 {
    public final y0_2 config;

    public z0_2(y0_2 config) {
        this.config = config;
    }
}
