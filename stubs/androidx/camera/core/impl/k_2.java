// Stand-in for CameraX's CameraCaptureMetaData.AeState (obfuscated androidx.camera.core.impl.k_2).
package androidx.camera.core.impl;

public enum k_2 {
    UNKNOWN, INACTIVE, SEARCHING, FLASH_REQUIRED, CONVERGED, LOCKED
}
