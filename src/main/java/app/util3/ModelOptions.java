/*
 * Takes a snapshot of model settings from an OptionsBuilder by copying eleven values into final
 * fields.
 */
package app.util3;

import options.OptionsBuilder;

public final class ModelOptions {
    public final String path;
    public final Boolean enabled;
    public final Integer minSize;
    public final DetailBaseBinding source;
    public final String label;
    public final String name;
    public final Boolean verbose;
    public final String hash;
    public final Integer maxSize;
    public final String version;
    public final Boolean cacheable;

    public ModelOptions(OptionsBuilder builder) {
        super();
        // Each value is cast to its field type, so a builder holding a value of another type fails
        // here with ClassCastException. Null values stay null.
        this.name = (String) builder.name;
        this.version = (String) builder.version;
        this.path = (String) builder.path;
        this.hash = (String) builder.hash;
        this.source = (DetailBaseBinding) builder.source;
        this.label = (String) builder.label;
        this.enabled = (Boolean) builder.enabled;
        this.cacheable = (Boolean) builder.cacheable;
        this.verbose = (Boolean) builder.verbose;
        this.maxSize = (Integer) builder.maxSize;
        this.minSize = (Integer) builder.minSize;
    }
}
