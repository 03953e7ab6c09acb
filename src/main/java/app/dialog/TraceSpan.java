// Stand-in for the ML Kit trace span (named span with start/close; a registry of spans by name).
package app.dialog;

import java.util.HashMap;
import java.util.Map;

public class TraceSpan {
    public static final Map<String, TraceSpan> registry = new HashMap<>();

    public final String tag;
    private long begin;

    public TraceSpan(String tag) {
        this.tag = tag;
    }

    public void start() {
        begin = System.nanoTime();
        onBegin(begin);
    }

    public void close() {
        onEnd(System.nanoTime() - begin);
    }

    public void onBegin(long time) {
    }

    public void onEnd(long elapsed) {
    }

    public void reset() {
        begin = 0;
    }
}
