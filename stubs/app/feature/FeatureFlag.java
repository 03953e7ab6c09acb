// Stand-in for the gms feature flags: each has a name and platform/runtime support checks.
package app.feature;

import java.util.HashSet;
import java.util.Set;

public class FeatureFlag implements Feature {
    public static final Set<FeatureFlag> allFeatures = new HashSet<>();

    private final String name;
    private final int minSdk;

    public FeatureFlag(String name, int minSdk) {
        this.name = name;
        this.minSdk = minSdk;
        allFeatures.add(this);
    }

    public String getName() {
        return name;
    }

    public boolean isSupportedByPlatform() {
        return android.os.Build.VERSION.SDK_INT >= minSdk;
    }

    public boolean isSupportedByRuntime() {
        return false;
    }
}
