package app.dialog;

/** How much tracing is on: 0 none. */
public final class TraceConfig {
    public static int level;

    private TraceConfig() {
    }
}
