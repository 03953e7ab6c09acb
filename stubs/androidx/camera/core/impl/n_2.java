// Stand-in for CameraX's CameraCaptureMetaData.AwbState (obfuscated androidx.camera.core.impl.n_2).
package androidx.camera.core.impl;

public enum n_2 {
    UNKNOWN, INACTIVE, METERING, CONVERGED, LOCKED
}
