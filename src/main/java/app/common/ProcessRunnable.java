// Stand-in for CameraX InternalImageProcessor's processing step: completes the completer with the request.
package app.common;

import core.InternalImageProcessor;
import futures.Completer;

/**
 * When run, passes the request it was built with to the completer, so whatever waits on that
 * completer receives this same request object.
 */
public class ProcessRunnable implements Runnable {
    public final InternalImageProcessor processor;
    public final Object request;
    public final int kind;
    public final Completer completer;

    public ProcessRunnable(InternalImageProcessor processor, Object request, int kind, Completer completer) {
        this.processor = processor;
        this.request = request;
        this.kind = kind;
        this.completer = completer;
    }

    @Override
    public void run() {
        // Runs on whichever thread executes this Runnable, not the thread that created it.
        completer.set(request);
    }
}
