// Stand-in for a CameraX camera2 waiter that completes when the repeating request starts.
package capture;

import futures.Completer;

public class RepeatingRequestWaiter {
    public Completer startCompleter;
}
