// Stand-in for Guava's RegularImmutableMap key set: the map's keys, listed by a key list, looked up through the map.
package app.util3;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MapKeySet extends AbstractSet {
    public final Map map;
    public final List keys;

    public MapKeySet(Map map, List keys) {
        this.map = map;
        this.keys = keys;
    }

    @Override
    public boolean contains(Object object) {
        return map.get(object) != null;
    }

    @Override
    public Iterator iterator() {
        return keys.iterator();
    }

    @Override
    public int size() {
        return keys.size();
    }
}
