// Stand-in for the Play services ads internal logger (error with a cause).
package ads;

import android.util.Log;

public final class AdsLogger {
    private AdsLogger() {
    }

    public static void error(String message, Throwable cause) {
        Log.e("Ads", message, cause);
    }
}
