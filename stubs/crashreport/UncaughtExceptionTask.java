// Stand-in for the Crashlytics task that records an uncaught exception.
package crashreport;

import java.util.concurrent.Callable;

public class UncaughtExceptionTask implements Callable<Object> {
    public final CrashController controller;
    public final long timestamp;
    public final Throwable throwable;
    public final Thread thread;
    public final Object settings;

    public UncaughtExceptionTask(CrashController controller, long timestamp, Throwable throwable, Thread thread, Object settings) {
        this.controller = controller;
        this.timestamp = timestamp;
        this.throwable = throwable;
        this.thread = thread;
        this.settings = settings;
    }

    @Override
    public Object call() {
        // Only stores the throwable, while Crashlytics writes a fatal event report at this point.
        controller.lastUncaught = throwable;
        return null;
    }
}
