// Stand-in for Play services ads' loaded configuration result (adsupport): the configuration text that was loaded.
package adsupport;

public class ConfigResult {
    public final String config;

    public ConfigResult(String config) {
        this.config = config;
    }
}
