// Stand-in for Guava's RegularImmutableMap entry set: the entries of a map whose keys and values alternate in one array.
package app.util3;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * contains() is AbstractSet's linear scan of the entries, whereas Guava's entry set looks the key
 * up in map.
 */
public class NavBarBinding extends AbstractSet {
    public final Map map;
    public final Object[] alternating;
    public final int size;

    public NavBarBinding(Map map, Object[] alternating, int size) {
        this.map = map;
        this.alternating = alternating;
        this.size = size;
    }

    @Override
    public Iterator iterator() {
        return new Iterator() {
            int index;

            @Override
            public boolean hasNext() {
                return index < size;
            }

            @Override
            public Object next() {
                if (index >= size) {
                    throw new NoSuchElementException();
                }
                int i = index++;
                return new AbstractMap.SimpleImmutableEntry(alternating[2 * i], alternating[2 * i + 1]);
            }
        };
    }

    @Override
    public int size() {
        return size;
    }
}
