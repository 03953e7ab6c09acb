// Stand-in for a CameraX surface-result callback that completes a completer.
package preview;

import camera.PreviewSurfaceRequest;
import futures.Completer;

public class CompleterCallback implements PreviewSurfaceRequest.ResultListener {
    public final Completer completer;
    public final int kind;

    public CompleterCallback(Completer completer, int kind) {
        this.completer = completer;
        this.kind = kind;
    }

    @Override
    public void accept(Object result) {
        completer.set(null);
    }
}
