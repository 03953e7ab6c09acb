// Stand-in for an obfuscated library checked value (specs.CheckedValue): a value with its verification mode and logger.
package specs;

public class CheckedValue {
    public final Object value;
    public final CheckMode mode;
    public final DefaultLogger logger;

    public CheckedValue(Object value, CheckMode mode, DefaultLogger logger) {
        this.value = value;
        this.mode = mode;
        this.logger = logger;
    }
}
