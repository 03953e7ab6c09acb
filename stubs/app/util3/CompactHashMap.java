// Stand-in for Guava's package-private CompactHashMap (under the code's name): entries in parallel arrays, chained through a table of 1-based indices; a flooded chain moves all entries into a delegate map.
package app.util3;

import app.ads.HashUtils;
import app.consent.AppUtils;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class CompactHashMap extends java.util.AbstractMap {
    public static final Object NOT_FOUND = new Object();
    private static final int MAX_CHAIN = 9;

    /** Slot -> 1-based index of the chain's first entry, 0 for an empty slot. */
    public int[] table;
    /** Per entry: its hash bits above the mask, or'ed with the 1-based index of the next entry (0 ends the chain). */
    public int[] entries;
    public Object[] keys;
    public Object[] values;
    public int size;
    /** Low 5 bits: number of hash bits (mask = 2^bits - 1); every change adds 32. */
    public int modCount;
    public Map delegate;

    public Map backingMap() {
        return delegate;
    }

    public boolean needsAllocation() {
        return table == null;
    }

    public int hashSize() {
        return (1 << (modCount & 31)) - 1;
    }

    public int indexOf(Object key) {
        if (needsAllocation()) {
            return -1;
        }
        int hash = HashUtils.hash(key);
        int mask = hashSize();
        int next = table[hash & mask];
        while (next != 0) {
            int i = next - 1;
            if ((entries[i] & ~mask) == (hash & ~mask) && CommonUtils.equalObjects(key, keys[i])) {
                return i;
            }
            next = entries[i] & mask;
        }
        return -1;
    }

    /** Removes the key's entry and returns its value, or NOT_FOUND when the key is absent. */
    public Object findEntry(Object key) {
        if (needsAllocation()) {
            return NOT_FOUND;
        }
        int mask = hashSize();
        int index = AppUtils.removeHashEntry(key, null, mask, table, entries, keys, null);
        if (index == -1) {
            return NOT_FOUND;
        }
        Object value = values[index];
        removeEntry(index, mask);
        size--;
        modCount += 32;
        return value;
    }

    /** Fills the slot of an unlinked entry with the last entry; the caller lowers size. */
    public void removeEntry(int index, int mask) {
        int last = size - 1;
        if (index < last) {
            keys[index] = keys[last];
            values[index] = values[last];
            entries[index] = entries[last];
            int slot = HashUtils.hash(keys[index]) & mask;
            if (table[slot] == last + 1) {
                table[slot] = index + 1;
            } else {
                int j = table[slot] - 1;
                while ((entries[j] & mask) != last + 1) {
                    j = (entries[j] & mask) - 1;
                }
                entries[j] = (entries[j] & ~mask) | (index + 1);
            }
        }
        keys[last] = null;
        values[last] = null;
        entries[last] = 0;
    }

    private void rehash(int bits) {
        int mask = (1 << bits) - 1;
        int[] newTable = new int[mask + 1];
        for (int i = 0; i < size; i++) {
            int hash = HashUtils.hash(keys[i]);
            entries[i] = (hash & ~mask) | newTable[hash & mask];
            newTable[hash & mask] = i + 1;
        }
        table = newTable;
        modCount = (modCount & ~31) | bits;
    }

    @Override
    public Object put(Object key, Object value) {
        if (delegate != null) {
            return delegate.put(key, value);
        }
        if (needsAllocation()) {
            keys = new Object[4];
            values = new Object[4];
            entries = new int[4];
            table = new int[4];
            modCount = (modCount & ~31) | 2;
        }
        int index = indexOf(key);
        if (index != -1) {
            Object old = values[index];
            values[index] = value;
            return old;
        }
        // Full arrays double in length here, whereas Guava grows them by about half, rounded up to
        // an odd length.
        if (size == keys.length) {
            keys = Arrays.copyOf(keys, size * 2);
            values = Arrays.copyOf(values, size * 2);
            entries = Arrays.copyOf(entries, size * 2);
        }
        // 1-based indices must fit under the mask.
        if (size + 1 > hashSize()) {
            rehash((modCount & 31) + 1);
        }
        int mask = hashSize();
        int hash = HashUtils.hash(key);
        int chain = 0;
        for (int next = table[hash & mask]; next != 0; next = entries[next - 1] & mask) {
            chain++;
        }
        entries[size] = (hash & ~mask) | table[hash & mask];
        table[hash & mask] = size + 1;
        keys[size] = key;
        values[size] = value;
        size++;
        modCount += 32;
        if (chain >= MAX_CHAIN) {
            Map map = new LinkedHashMap();
            for (int i = 0; i < size; i++) {
                map.put(keys[i], values[i]);
            }
            delegate = map;
            table = null;
            entries = null;
            keys = null;
            values = null;
            size = 0;
        }
        return null;
    }

    @Override
    public Object get(Object key) {
        if (delegate != null) {
            return delegate.get(key);
        }
        int index = indexOf(key);
        return index == -1 ? null : values[index];
    }

    @Override
    public boolean containsKey(Object key) {
        return delegate != null ? delegate.containsKey(key) : indexOf(key) != -1;
    }

    @Override
    public Object remove(Object key) {
        if (delegate != null) {
            return delegate.remove(key);
        }
        Object value = findEntry(key);
        return value == NOT_FOUND ? null : value;
    }

    /**
     * Guava keeps a non-delegated map's arrays and zeroes them, and does nothing at all on a map
     * that was never allocated; this clear drops every array and the delegate each time, so the
     * next put allocates again at length four.
     */
    @Override
    public void clear() {
        delegate = null;
        table = null;
        entries = null;
        keys = null;
        values = null;
        size = 0;
        modCount += 32;
    }

    @Override
    public int size() {
        return delegate != null ? delegate.size() : size;
    }

    @Override
    public Set entrySet() {
        return new MapCollectionView(this, 0);
    }

    @Override
    public Set keySet() {
        return new MapCollectionView(this, 1);
    }
}
