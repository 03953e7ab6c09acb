// Stand-in for an obfuscated CameraX Config (c = value of an option; unset options throw).
package androidx.camera.core.impl;

import java.util.LinkedHashMap;
import java.util.Map;

public class y0_2 {
    protected final Map<c_2, Object> options = new LinkedHashMap<>();

    public Object c(c_2 option) {
        if (!options.containsKey(option)) {
            throw new IllegalArgumentException("Option does not exist: " + option.id);
        }
        return options.get(option);
    }
}
