// Stand-in for CameraX SurfaceOutputImpl (its close completer slot).
package processing;

import futures.Completer;

public class SurfaceOutputHandle {
    public Completer closeCompleter;
}
