// Stand-in for the analytics library's pause timeout: when no activity resumed within the delay, the app counts as gone to the background.
package app.analytics;

public final class PauseTimeoutTask implements Runnable {
    private final ForegroundTracker tracker;

    public PauseTimeoutTask(ForegroundTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void run() {
        if (tracker.paused && tracker.resumed) {
            tracker.resumed = false;
            tracker.host.flush();
        }
    }
}
