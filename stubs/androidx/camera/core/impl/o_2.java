// Stand-in for CameraX's CameraCaptureResult (obfuscated androidx.camera.core.impl.o_2): its tag bundle, timestamp and AWB/AF/AE states.
package androidx.camera.core.impl;

public interface o_2 {
    q1_2 a();

    long getTimestamp();

    n_2 e();

    m_2 i();

    k_2 g();
}
