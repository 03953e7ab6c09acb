// Stand-in for the Play services ads task that records an analytics event for an ad (logged here).
package tasks;

import android.util.Log;
import java.util.Arrays;

public class EventRunnable implements Runnable {
    private final Object ad;
    private final String eventName;
    private final Object[] params;

    public EventRunnable(Object ad, String eventName, Object[] params) {
        this.ad = ad;
        this.eventName = eventName;
        this.params = params;
    }

    @Override
    public void run() {
        Log.d("Ads", eventName + " " + Arrays.toString(params));
    }
}
