// Stand-in for CameraX camera2 capture-control defaults (the flash/AE mode in use).
package app.common;

public final class CaptureControl {
    public static int mode;

    private CaptureControl() {
    }
}
