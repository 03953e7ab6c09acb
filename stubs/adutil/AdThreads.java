// Stand-in for the Play services ads thread helpers (main-thread handler).
package adutil;

import android.os.Handler;
import android.os.Looper;

public final class AdThreads {
    public static final Handler uiHandler = new Handler(Looper.getMainLooper());

    private AdThreads() {
    }
}
