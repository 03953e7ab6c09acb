// Stand-in for CameraX's CameraCaptureResult (obfuscated androidx.camera.core.impl.o_2): its tag bundle and timestamp.
package androidx.camera.core.impl;

public interface o_2 {
    q1_2 a();

    long getTimestamp();
}
