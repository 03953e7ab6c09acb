// Stand-in for the Play services ads service registry (its exception reporter and utilities).
package services;

import android.util.Log;

public final class AdServices {
    /** Reports internal exceptions (logged here). */
    public static final class ExceptionReporter {
        public void reportException(String where, Throwable t) {
            Log.w("Ads", where, t);
        }
    }

    public static final AdServices INSTANCE = new AdServices();

    public final ExceptionReporter exceptionReporter = new ExceptionReporter();
    public final adutil.AdUtilities utilities = new adutil.AdUtilities();

    private AdServices() {
    }
}
