// Stand-in for the gms instance cache: keeps up to maxSize created instances by key.
package app.cache;

import java.util.LinkedHashMap;
import java.util.Map;

public class InstanceCache {
    private final int maxSize;
    private final LinkedHashMap<Object, Object> map = new LinkedHashMap<>(16, 0.75f, true);

    public InstanceCache(int maxSize) {
        this.maxSize = maxSize;
    }

    /** The instance cached for key, or one made from key (a LoggingOptions) and cached. */
    public synchronized Object getOrCreate(Object key) {
        Object value = map.get(key);
        if (value == null) {
            value = create(key);
            map.put(key, value);
            while (map.size() > maxSize) {
                Map.Entry<Object, Object> eldest = map.entrySet().iterator().next();
                map.remove(eldest.getKey());
            }
        }
        return value;
    }

    protected Object create(Object key) {
        return new app.util3.LoggingClient(key);
    }
}
