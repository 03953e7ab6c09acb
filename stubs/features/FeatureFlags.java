// Stand-in for the ML Kit bundled-module flag (no bundled model here) and an obfuscated three-flag settings record.
package features;

public final class FeatureFlags {
    public final boolean first;
    public final boolean second;
    public final boolean third;

    private FeatureFlags() {
        this(false, false, false);
    }

    public FeatureFlags(boolean first, boolean second, boolean third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public static boolean isBundled() {
        return false;
    }
}
