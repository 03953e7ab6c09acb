// Stand-in for an obfuscated CameraX SessionConfig.ErrorListener.
package androidx.camera.core.impl;

public interface h1_2 {
    void onError(l1_2 sessionConfig, int error);
}
