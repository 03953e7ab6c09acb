// Stand-in for Guava's map-based multimap entry iterator (under the code's name): one key-value entry per stored value; removing one lowers totalSize.
package app.util3;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

public class EntryIterator implements Iterator {
    public final AbstractMultimap multimap;
    public final Iterator keys;
    public Map.Entry current;
    public Iterator values = Collections.emptyIterator();

    public EntryIterator(AbstractMultimap multimap) {
        this.multimap = multimap;
        this.keys = multimap.map.entrySet().iterator();
    }

    @Override
    public boolean hasNext() {
        return keys.hasNext() || values.hasNext();
    }

    @Override
    public Object next() {
        if (!values.hasNext()) {
            current = (Map.Entry) keys.next();
            values = ((Collection) current.getValue()).iterator();
        }
        return new AbstractMap.SimpleImmutableEntry(current.getKey(), values.next());
    }

    @Override
    public void remove() {
        values.remove();
        multimap.totalSize--;
        if (((Collection) current.getValue()).isEmpty()) {
            keys.remove();
        }
    }
}
