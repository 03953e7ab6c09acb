package app.dialog;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

/** A named timing span: start() marks its begin, close() its end. Spans are kept by name in registry. */
public class TraceSpan implements AutoCloseable {
    public static final Map<String, TraceSpan> registry = new HashMap<>();

    public final String tag;
    public long startMs = -1;

    public TraceSpan(String tag) {
        this.tag = tag;
    }

    public void start() {
        startMs = SystemClock.elapsedRealtime();
        onBegin(startMs);
    }

    @Override
    public void close() {
        if (startMs >= 0) {
            onEnd(SystemClock.elapsedRealtime() - startMs);
        }
        reset();
    }

    public void onBegin(long startMs) {
    }

    public void onEnd(long durationMs) {
    }

    public void reset() {
        startMs = -1;
    }
}
