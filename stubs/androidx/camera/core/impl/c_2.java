// Stand-in for an obfuscated CameraX Config.Option (id, value class, token).
package androidx.camera.core.impl;

import java.util.Objects;

/**
 * Equality uses id alone; CameraX also compares class and token.
 */
public class c_2 {
    public final Object token;
    public final Class<?> valueClass;
    public final String id;

    public c_2(Object token, Class<?> valueClass, String id) {
        this.token = token;
        this.valueClass = valueClass;
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof c_2 && ((c_2) o).id.equals(id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }
}
