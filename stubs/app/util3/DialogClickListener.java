// Stand-in for Guava's WrappedList: one key's value list in a map-based multimap, read through to that list; removing a value lowers the multimap's totalSize.
package app.util3;

import com.google.android.gms.internal.ads.uz0;

import java.util.AbstractList;
import java.util.List;

public class DialogClickListener extends AbstractList implements uz0 {
    public final AbstractMultimap multimap;
    public final Object key;
    public final List delegate;
    public final uz0 ancestor;

    public DialogClickListener(AbstractMultimap multimap, Object key, List delegate, uz0 ancestor) {
        this.multimap = multimap;
        this.key = key;
        this.delegate = delegate;
        this.ancestor = ancestor;
    }

    @Override
    public Object get(int index) {
        return delegate.get(index);
    }

    @Override
    public int size() {
        return delegate.size();
    }

    @Override
    public boolean remove(Object value) {
        boolean removed = delegate.remove(value);
        if (removed) {
            multimap.totalSize--;
            if (delegate.isEmpty()) {
                multimap.map.remove(key);
            }
        }
        return removed;
    }
}
