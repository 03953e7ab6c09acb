// Stand-in for an obfuscated CameraX config provider interface (l, v, q; configure failures).
package androidx.camera.core.impl;

public interface c1_2 {
    f0_2 l();

    z0_2 v();

    v0_2 q();

    void handleConfigureException(Throwable th);
}
