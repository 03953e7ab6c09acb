package app.dialog;

/** Loads the tracing settings once, before they are read. */
public final class TraceFlags {
    private static boolean loaded;

    private TraceFlags() {
    }

    public static synchronized void ensureLoaded() {
        if (!loaded) {
            TraceConfig.level = 0;
            loaded = true;
        }
    }
}
