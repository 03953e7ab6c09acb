// Stand-in for a measurement feature flag table.
package metrics;

public final class Flags {
    public static final String sessionReset = "measurement.session_reset";

    private Flags() {
    }
}
