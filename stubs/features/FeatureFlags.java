// Stand-in for the ML Kit bundled-module flag (no bundled model here).
package features;

public final class FeatureFlags {
    private FeatureFlags() {
    }

    public static boolean isBundled() {
        return false;
    }
}
