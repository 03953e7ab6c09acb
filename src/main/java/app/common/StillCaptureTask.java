// Stand-in for a CameraX still-capture submission: completes the completer when run.
package app.common;

import futures.Completer;

public class StillCaptureTask implements Runnable {
    public final StillCaptureHandler handler;
    public final Completer completer;

    public StillCaptureTask(StillCaptureHandler handler, Completer completer) {
        this.handler = handler;
        this.completer = completer;
    }

    @Override
    public void run() {
        completer.set(null);
    }
}
