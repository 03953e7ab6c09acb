// Stand-in for the measurement logger (warnings; app-id obfuscation for logs).
package measurement;

import android.util.Log;

public class MeasurementLogger {
    public boolean initialized = true;

    public void warn(String message) {
        Log.w("FA", message);
    }

    public static Object safeAppId(String appId) {
        return appId == null ? null : "app:" + appId.hashCode();
    }
}
