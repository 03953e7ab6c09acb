// Stand-in for ML Kit's logger task (kind 6: send one stats record under a log source); this stand-in sends nothing off the device and writes the record to the Android log.
package dispatch;

import android.util.Log;

public class DispatchRunnable implements Runnable {
    public final Object logger;
    public final Object record;
    public final Object key;
    public final String logSourceName;
    public final int kind;

    public DispatchRunnable(Object logger, Object record, Object key, String logSourceName, int kind) {
        this.logger = logger;
        this.record = record;
        this.key = key;
        this.logSourceName = logSourceName;
        this.kind = kind;
    }

    @Override
    public void run() {
        Log.d(String.valueOf(logSourceName), "stats record " + record + " for " + key);
    }
}
