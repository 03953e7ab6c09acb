// Stand-in for the measurement flag table (each flag carries its default value).
package measurement;

public final class MeasurementFlags {
    /** A named flag with its default. */
    public static final class Flag {
        public final String name;
        public final boolean defaultValue;

        public Flag(String name, boolean defaultValue) {
            this.name = name;
            this.defaultValue = defaultValue;
        }
    }

    public static final Flag TRIGGER_URIS = new Flag("measurement.trigger_uris.enabled", false);

    private MeasurementFlags() {
    }
}
