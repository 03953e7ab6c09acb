// Stand-in for CameraX SettableSurface (its completer slot).
package processing;

import futures.Completer;

public class SettableSurface {
    public Completer completer;
}
