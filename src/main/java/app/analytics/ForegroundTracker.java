/*
 * Tracks whether the app is in the foreground from the activity lifecycle callbacks it receives. A
 * pause sets paused and schedules a PauseTimeoutTask on the main-thread handler 500 ms later. A
 * resume clears paused and cancels that task. When resumed was false before that resume, it also
 * records the open time and calls the session handler's onForeground.
 */
package app.analytics;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

public final class ForegroundTracker implements Application.ActivityLifecycleCallbacks {
	public final AnalyticsTracker host;
	public final AllowClickListener logger;
    public PauseTimeoutTask pendingPause;
    public boolean paused, resumed;
    /**
     * Static, so it is shared by all instances; stored as epoch milliseconds in a double.
     */
    public static Double timeOpened;
    public final Handler handler;

	public ForegroundTracker(final AnalyticsTracker analyticsAccessor, final AllowClickListener _logger) {
        handler = new Handler(Looper.getMainLooper());
        paused = true;
        resumed = false;
        host = analyticsAccessor;
        logger = _logger;
        // Only the first tracker constructed sets the initial value; later constructions keep it
        // until a resume updates it.
        if (timeOpened == null) timeOpened = (double) System.currentTimeMillis();
    }

    @Override
    public void onActivityResumed(final Activity activity) {
        new WeakReference<>(activity);
        paused = false;
        // Read before resumed is set, so only a resume that follows a false resumed counts as
        // coming to the foreground.
        boolean weren = !resumed;
        resumed = true;
        if (pendingPause != null) handler.removeCallbacks(pendingPause);
        // first resume since the app was last considered in the background
        if (weren) {
            timeOpened = (double) System.currentTimeMillis();
            host.sessionHandler.onForeground();
        }
    }

    @Override
	public void onActivityPaused(final Activity activity) {
        paused = true;
        if (pendingPause != null) {
            handler.removeCallbacks(pendingPause);
        }
        // Example: one activity pauses at t and another resumes at t+200 ms, so the resume removes
        // this task before it runs.
        handler.postDelayed(pendingPause = new PauseTimeoutTask(this), 500);
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
