// Stand-in for the gms client logger.
package app.logging;

import android.util.Log;

public final class ClientLog {
    private ClientLog() {
    }

    public static void e(String message, Throwable t) {
        Log.e("Ads", message, t);
    }
}
