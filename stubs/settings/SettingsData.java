// Stand-in for Play services' obfuscated cached settings entry (settings.SettingsData): expiry, limits, flags and rates.
package settings;

import com.google.android.gms.internal.ads.q6_2;
import features.FeatureFlags;

public class SettingsData {
    public final long expiresAtMillis;
    public final q6_2 limits;
    public final FeatureFlags flags;
    public final double firstRate;
    public final double secondRate;
    public final int intervalSeconds;

    public SettingsData(long expiresAtMillis, q6_2 limits, FeatureFlags flags, double firstRate, double secondRate, int intervalSeconds) {
        this.expiresAtMillis = expiresAtMillis;
        this.limits = limits;
        this.flags = flags;
        this.firstRate = firstRate;
        this.secondRate = secondRate;
        this.intervalSeconds = intervalSeconds;
    }
}
