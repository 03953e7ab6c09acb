// Stand-in for the measurement screen tracker: keeps the current screen and the parameters of the last screen_view.
package measurement;

import android.os.Bundle;

public class ScreenTracker {
    /** Turns a bundle into event parameters (a copy, or an empty bundle for null). */
    public static class ParamsHelper {
        public Bundle toEventParams(String name, Bundle bundle, Object filter, boolean checkNames) {
            return bundle == null ? new Bundle() : new Bundle(bundle);
        }
    }

    private final ParamsHelper helper = new ParamsHelper();
    public ScreenInfo previousScreen;
    public ScreenInfo currentScreen;
    public long lastScreenViewTime;
    public Bundle lastScreenViewParams;

    public ParamsHelper helper() {
        return helper;
    }

    public void logScreenView(ScreenInfo previous, ScreenInfo current, long timestamp, boolean forced, Bundle params) {
        previousScreen = previous;
        currentScreen = current;
        lastScreenViewTime = timestamp;
        lastScreenViewParams = params;
    }
}
