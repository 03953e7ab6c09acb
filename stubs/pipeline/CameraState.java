// Stand-in for a CameraX camera state (active while its camera is open).
package pipeline;

import capture.CameraHandle;

public class CameraState {
    public final CameraHandle camera;
    public boolean active;

    public CameraState(CameraHandle camera) {
        this.camera = camera;
        this.active = camera != null && camera.open;
    }
}
