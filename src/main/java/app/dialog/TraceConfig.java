// Stand-in for the ML Kit trace configuration (level).
package app.dialog;

public final class TraceConfig {
    public static int level;

    private TraceConfig() {
    }
}
