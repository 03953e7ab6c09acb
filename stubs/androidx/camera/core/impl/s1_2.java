// Stand-in for an obfuscated CameraX supplier interface (get; flush pending work).
package androidx.camera.core.impl;

public interface s1_2 {
    Object get();

    void flush();
}
