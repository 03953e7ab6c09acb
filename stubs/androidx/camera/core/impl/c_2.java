// Stand-in for CameraX's config option (obfuscated androidx.camera.core.impl.c_2): an option id with its value class.
package androidx.camera.core.impl;

public final class c_2 {
    public final Object token;
    public final Class<?> valueClass;
    public final String id;

    public c_2(Object token, Class<?> valueClass, String id) {
        this.token = token;
        this.valueClass = valueClass;
        this.id = id;
    }

    @Override
    public String toString() {
        return id;
    }
}
