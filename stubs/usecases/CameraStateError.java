// Stand-in for CameraX CameraState.StateError (code and cause).
package usecases;

public class CameraStateError {
    public final int code;
    public final Throwable cause;

    public CameraStateError(int code, Throwable cause) {
        this.code = code;
        this.cause = cause;
    }
}
