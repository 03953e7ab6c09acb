/*
 * Maps each key to an ArrayList of values, creating the list when the key is first seen, and keeps
 * totalSize as the number of values stored across all keys. Subclasses pass in an empty
 * BackingMap, and putEntry and clearAll keep totalSize in step with the lists.
 */
package app.util3;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public abstract class AbstractMultimap
extends AbstractMultimapBase
implements Serializable {
    /**
     * Sum of all list sizes. It is transient, so deserialization does not restore it.
     */
    public transient int totalSize;
    public final transient Map map;

    public AbstractMultimap(BackingMap map) {
        // The map must start empty so that totalSize, which starts at zero, matches its contents.
        if (!map.isEmpty()) {
            throw new IllegalArgumentException();
        }
        this.map = map;
    }

    public final boolean putEntry(Object key, Long value) {
        Collection collection = (Collection) this.map.get(key);
        if (collection == null) {
            // Initial capacity is 3. The list goes into the map only after the add succeeds, so no
            // empty list is stored.
            collection = new ArrayList(3);
            if (collection.add(value)) {
                ++this.totalSize;
                this.map.put(key, collection);
                return true;
            }
            throw new AssertionError("New Collection violated the Collection spec");
        }
        if (collection.add(value)) {
            ++this.totalSize;
            return true;
        }
        return false;
    }

    public final void clearAll() {
        // Each list is cleared before the map drops it, so any other reference to a list also sees
        // it empty.
        for (Collection collection : (Collection<Collection>) this.map.values()) {
            collection.clear();
        }
        this.map.clear();
        this.totalSize = 0;
    }
}
