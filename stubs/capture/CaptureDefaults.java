// Stand-in for CameraX capture-config defaults.
package capture;

public final class CaptureDefaults {
    public static final CaptureDefaults DEFAULT = new CaptureDefaults();

    private CaptureDefaults() {
    }
}
