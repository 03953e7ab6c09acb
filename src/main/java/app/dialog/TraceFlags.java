// Stand-in for the ML Kit trace flags loader.
package app.dialog;

public final class TraceFlags {
    public static boolean loaded;

    private TraceFlags() {
    }

    public static void ensureLoaded() {
        loaded = true;
    }
}
