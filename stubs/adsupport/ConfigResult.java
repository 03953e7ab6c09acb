// Stand-in for a loaded ads configuration (its values).
package adsupport;

public class ConfigResult {
    public final Object value;

    public ConfigResult(Object value) {
        this.value = value;
    }
}
