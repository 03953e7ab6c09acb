// Stand-in for CameraX initialisation on the camera executor: completes the completer when run.
package camera2;

import android.content.Context;

import java.util.concurrent.Executor;

import futures.Completer;

/**
 * Only sets the completer to null; CameraX initialises the camera first.
 */
public class InitRunnable implements Runnable {
    public final Object runtime;
    public final Context context;
    public final Executor executor;
    public final Completer completer;
    public final long startTime;
    public final int kind;

    public InitRunnable(Object runtime, Context context, Executor executor, Completer completer, long startTime, int kind) {
        this.runtime = runtime;
        this.context = context;
        this.executor = executor;
        this.completer = completer;
        this.startTime = startTime;
        this.kind = kind;
    }

    @Override
    public void run() {
        completer.set(null);
    }
}
