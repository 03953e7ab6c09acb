// Stand-in for a CameraX camera2 3A-result waiter (its completer slot).
package app.common;

import futures.Completer;

public class DataStoreState {
    public Completer completer;
}
