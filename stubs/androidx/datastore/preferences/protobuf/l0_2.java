// Stand-in for an obfuscated iterator of the shaded protobuf: the values of a map-entry iterator.
package androidx.datastore.preferences.protobuf;

import java.util.Iterator;
import java.util.Map;

public class l0_2 implements Iterator {
    public final Iterator entries;

    public l0_2(Iterator entries) {
        this.entries = entries;
    }

    @Override
    public boolean hasNext() {
        return entries.hasNext();
    }

    @Override
    public Object next() {
        return ((Map.Entry) entries.next()).getValue();
    }

    @Override
    public void remove() {
        entries.remove();
    }
}
