// Stand-in for the gms feature registry (its first feature; reading it registers the flags).
package app.feature;

public final class FeatureRegistry {
    public static final FeatureFlag firstFeature = new FeatureFlag("WEB_MESSAGE_LISTENER", 0);

    private FeatureRegistry() {
    }
}
