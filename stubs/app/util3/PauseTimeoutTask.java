// Stand-in for Guava's map-based multimap key-set iterator (under the code's name): yields the keys; removing one drops its values and lowers the owner's totalSize.
package app.util3;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public class PauseTimeoutTask implements Iterator {
    public final CollectionView view;
    public final Iterator entries;
    public Map.Entry entry;

    public PauseTimeoutTask(CollectionView view, Iterator entries) {
        this.view = view;
        this.entries = entries;
    }

    @Override
    public boolean hasNext() {
        return entries.hasNext();
    }

    @Override
    public Object next() {
        entry = (Map.Entry) entries.next();
        return entry.getKey();
    }

    @Override
    public void remove() {
        if (entry == null) {
            throw new IllegalStateException();
        }
        Collection values = (Collection) entry.getValue();
        entries.remove();
        view.owner.totalSize -= values.size();
        values.clear();
        entry = null;
    }
}
