// Stand-in for Guava's CompactHashMap entry (under the code's name): the key of one slot, its value read and written through the map.
package app.util3;

import java.util.Map;

public class LayoutStateObserver implements Map.Entry {
    public final CompactHashMap map;
    public final Object key;

    public LayoutStateObserver(CompactHashMap map, int slot) {
        this.map = map;
        this.key = map.keys[slot];
    }

    @Override
    public Object getKey() {
        return key;
    }

    @Override
    public Object getValue() {
        return map.get(key);
    }

    @Override
    public Object setValue(Object value) {
        return map.put(key, value);
    }

    @Override
    public boolean equals(Object object) {
        return object instanceof Map.Entry && CommonUtils.equalObjects(key, ((Map.Entry) object).getKey())
                && CommonUtils.equalObjects(getValue(), ((Map.Entry) object).getValue());
    }

    @Override
    public int hashCode() {
        Object value = getValue();
        return (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
    }
}
