// Stand-in for an obfuscated CameraX Config (c = value of an option; unset options throw; d = copy).
package androidx.camera.core.impl;

import java.util.LinkedHashMap;
import java.util.Map;

public class y0_2 extends v0_2 {
    protected final Map<c_2, Object> options = new LinkedHashMap<>();

    public Object c(c_2 option) {
        if (!options.containsKey(option)) {
            throw new IllegalArgumentException("Option does not exist: " + option.id);
        }
        return options.get(option);
    }

    /** An immutable copy of config. */
    public static y0_2 d(y0_2 config) {
        y0_2 copy = new y0_2();
        copy.options.putAll(config.options);
        return copy;
    }
}
