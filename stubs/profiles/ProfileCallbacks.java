// Stand-in for the profileinstaller log callbacks (LOG_CALLBACK: flush, setResult).
package profiles;

import android.util.Log;

public final class ProfileCallbacks {
    /** Logs install results. */
    public static final class LogCallback implements InstallCallback {
        public int lastResult = -1;

        public void flush() {
        }

        @Override
        public void setResult(int code, Object data) {
            lastResult = code;
            Log.d("ProfileInstaller", "result " + code);
        }
    }

    public static final LogCallback LOG_CALLBACK = new LogCallback();

    private ProfileCallbacks() {
    }
}
