// Stand-in for a CameraX camera2 capture session (released flag).
package app.common;

public class CaptureSession {
    public boolean released;
}
