// Stand-in for CameraX's SurfaceRequest.Result (its result code).
package camera;

public class SurfaceResult {
    public final int code;

    public SurfaceResult(int code) {
        this.code = code;
    }
}
