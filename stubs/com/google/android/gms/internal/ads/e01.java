// Stand-in for the ads library's copy of Guava's CompactHashMap iterator: walks the map's slots in order, b(slot) gives the element.
package com.google.android.gms.internal.ads;

import app.util3.CompactHashMap;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class e01 implements Iterator {
    public final CompactHashMap map;
    public int current;
    public int last = -1;
    public int expectedModCount;

    public e01(CompactHashMap map) {
        this.map = map;
        this.expectedModCount = map.modCount;
    }

    public abstract Object b(int slot);

    @Override
    public boolean hasNext() {
        return current < map.size;
    }

    @Override
    public Object next() {
        if (map.modCount != expectedModCount) {
            throw new ConcurrentModificationException();
        }
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        last = current;
        return b(current++);
    }

    @Override
    public void remove() {
        if (last < 0) {
            throw new IllegalStateException();
        }
        // Removal moves the map's last entry into the freed slot, so that slot is visited next.
        map.remove(map.keys[last]);
        current = last;
        last = -1;
        expectedModCount = map.modCount;
    }
}
