/*
 * Set view over a CompactHashMap in which every method switches on mode. When the map reports a
 * backing Map, each operation is delegated to that map's entrySet or keySet. Otherwise the view
 * works directly on the map's own keys, values, entries and table arrays, and iterates through
 * ArrayElementAccessor. clear and size act on the whole map in both modes, so clearing either view
 * empties the map.
 */
package app.util3;

import app.consent.AppUtils;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

// Mode 0 is the entry-set view of the map, any other mode its key-set view.
public final class MapCollectionView extends AbstractSet {
    public final int mode;
    public final CompactHashMap map;

    public MapCollectionView(CompactHashMap compactHashMap, int n) {
        super();
        this.mode = n;
        this.map = compactHashMap;
    }

    @Override
    public final void clear() {
        int n = this.mode;
        CompactHashMap abstractMarker = this.map;
        switch (n) {
            default: {
                abstractMarker.clear();
                return;
            }
            case 0: {
                abstractMarker.clear();
                return;
            }
        }
    }

    @Override
    public final boolean contains(Object object) {
        int n = this.mode;
        CompactHashMap abstractMarker = this.map;
        switch (n) {
            default: {
                return abstractMarker.containsKey(object);
            }
            case 0: {
                boolean bl;
                // A non-null backing map takes over, and the array lookup below runs only when it
                // is null.
                Map map = abstractMarker.backingMap();
                if (map != null) {
                    bl = map.entrySet().contains(object);
                } else {
                    // Anything that is not a Map.Entry never matches. An entry matches when
                    // indexOf finds its key and the stored value at that index equals the entry's
                    // value under CommonUtils.equalObjects, so a present key with a different
                    // value gives false.
                    if (object instanceof Map.Entry) {
                        Map.Entry entry = (Map.Entry)object;
                        int n2 = abstractMarker.indexOf(entry.getKey());
                        if (n2 != -1) {
                            Object[] arrobject = abstractMarker.values;
                            arrobject.getClass();
                            if (CommonUtils.equalObjects(arrobject[n2], entry.getValue())) {
                                return true;
                            }
                        }
                    }
                    bl = false;
                }
                return bl;
            }
        }
    }

    @Override
    public final Iterator iterator() {
        int n = this.mode;
        CompactHashMap abstractMarker = this.map;
        switch (n) {
            default: {
                Map map = abstractMarker.backingMap();
                // Without a backing map, keys are iterated by index through an
                // ArrayElementAccessor of kind 0.
                if (map == null) return new ArrayElementAccessor(abstractMarker, 0);
                return map.keySet().iterator();
            }
            case 0: 
        }
        Object object = abstractMarker.backingMap();
        if (object != null) {
            return ((Map)object).entrySet().iterator();
        }
        // Kind 1 makes the accessor yield a LayoutStateObserver for each index, and these serve as
        // the entry objects.
        return new ArrayElementAccessor(abstractMarker, 1);
    }

    @Override
    public final boolean remove(Object object) {
        int n = this.mode;
        boolean bl = true;
        boolean bl2 = true;
        CompactHashMap abstractMarker = this.map;
        switch (n) {
            default: {
                Map map = abstractMarker.backingMap();
                if (map != null) {
                    return map.keySet().remove(object);
                }
                // findEntry returns the NOT_FOUND sentinel when the key is absent, which gives
                // false; any other result counts as a removal.
                if (abstractMarker.findEntry(object) == CompactHashMap.NOT_FOUND) return false;
                return bl2;
            }
            case 0: 
        }
        Map object2 = abstractMarker.backingMap();
        if (object2 != null) {
            return object2.entrySet().remove(object);
        }
        boolean bl3 = object instanceof Map.Entry;
        boolean bl4 = false;
        if (!bl3) return bl4;
        Map.Entry entry = (Map.Entry)object;
        // When needsAllocation is true, no removal is attempted and false is returned.
        if (abstractMarker.needsAllocation()) return bl4;
        n = abstractMarker.hashSize();
        Object key = entry.getKey();
        Object value = entry.getValue();
        Object table = abstractMarker.table;
        // These getClass() calls make a null table or array fail with NullPointerException before
        // the removal helper runs.
        table.getClass();
        int[] arrn = abstractMarker.entries;
        arrn.getClass();
        Object[] arrobject = abstractMarker.keys;
        arrobject.getClass();
        Object[] arrobject2 = abstractMarker.values;
        arrobject2.getClass();
        // removeHashEntry works from the hash size and the map's arrays and returns an index. A
        // result of -1 leaves the map untouched and yields false.
        int index = AppUtils.removeHashEntry(key, value, n, table, arrn, arrobject, arrobject2);
        if (index == -1) return bl4;
        // Size and modCount are changed only after removeEntry has run for a found index.
        abstractMarker.removeEntry(index, n);
        abstractMarker.size--;
        abstractMarker.modCount += 32;
        return bl;
    }

    @Override
    public final int size() {
        int n = this.mode;
        CompactHashMap abstractMarker = this.map;
        switch (n) {
            default: {
                return abstractMarker.size();
            }
            case 0: 
        }
        // The entry view and the key view both report the map's own size.
        return abstractMarker.size();
    }
}
