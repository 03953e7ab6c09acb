/*
 * Presents the keys of a multimap's backing map as a collection. Membership, size, emptiness,
 * equality and hash code delegate to that map or its key set, while iteration walks the map's
 * entries through a PauseTimeoutTask. Removing a key also clears its value collection and lowers
 * the owner's totalSize, so changes made here reach the multimap.
 */
package app.util3;

import com.google.android.gms.internal.ads.z11;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class CollectionView extends z11 {
    /**
     * Multimap whose totalSize is lowered when keys are removed through this view.
     */
    public final AbstractMultimap owner;
    public final Map map;

    public CollectionView(AbstractMultimap owner, Map map) {
        super(1);
        this.owner = owner;
        this.map = map;
    }

    @Override
    public final void clear() {
        // Clearing walks this view's own iterator and removes each entry through it, one at a
        // time.
        Iterator iterator = iterator();
        while (((PauseTimeoutTask) iterator).hasNext()) {
            ((PauseTimeoutTask) iterator).next();
            ((PauseTimeoutTask) iterator).remove();
        }
    }

    @Override
    public final boolean contains(Object object) {
        return this.map.containsKey(object);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        return this.map.keySet().containsAll(collection);
    }

    @Override
    public final boolean equals(Object object) {
        return this == object || this.map.keySet().equals(object);
    }

    @Override
    public final int hashCode() {
        return this.map.keySet().hashCode();
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new PauseTimeoutTask(this, this.map.entrySet().iterator());
    }

    @Override
    public final boolean remove(Object object) {
        boolean removed = false;
        // Returns true only when the key held a non-empty collection. A key with 3 values lowers
        // totalSize by 3 and returns true, while an absent key or an empty collection returns
        // false.
        Collection values = (Collection) this.map.remove(object);
        if (values != null) {
            int count = values.size();
            values.clear();
            AbstractMultimap multimap = this.owner;
            multimap.totalSize -= count;
            if (count > 0) {
                removed = true;
            }
        }

        return removed;
    }

    @Override
    public final int size() {
        return this.map.size();
    }
}
