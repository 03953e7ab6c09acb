// Stand-in for CameraX's CameraCaptureMetaData.AfState (obfuscated androidx.camera.core.impl.m_2).
package androidx.camera.core.impl;

public enum m_2 {
    UNKNOWN, INACTIVE, SCANNING, PASSIVE_FOCUSED, PASSIVE_NOT_FOCUSED, LOCKED_FOCUSED, LOCKED_NOT_FOCUSED
}
