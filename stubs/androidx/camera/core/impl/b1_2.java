// Stand-in for an obfuscated CameraX Quirks list (b = first quirk of a type, or null).
package androidx.camera.core.impl;

import java.util.ArrayList;
import java.util.List;

public class b1_2 {
    public final List<Object> quirks = new ArrayList<>();

    public b1_2(List<?> quirks) {
        this.quirks.addAll(quirks);
    }

    public Object b(Class<?> type) {
        for (Object q : quirks) {
            if (type.isInstance(q)) {
                return q;
            }
        }
        return null;
    }
}
