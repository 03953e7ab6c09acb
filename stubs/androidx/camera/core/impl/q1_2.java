// Stand-in for CameraX's TagBundle (obfuscated androidx.camera.core.impl.q1_2): tags by key; b is the empty bundle.
package androidx.camera.core.impl;

import java.util.Collections;
import java.util.Map;

public class q1_2 {
    public static final q1_2 b = new q1_2(Collections.emptyMap());

    public final Map<String, Object> tags;

    public q1_2(Map<String, Object> tags) {
        this.tags = tags;
    }

    public Object getTag(String key) {
        return tags.get(key);
    }
}
