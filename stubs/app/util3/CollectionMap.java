// Stand-in for Guava's map-based multimap asMap view (under the code's name): key -> that key's values, read and changed through the multimap.
package app.util3;

import com.google.android.gms.internal.ads.uz0;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;
import java.util.Set;

public class CollectionMap extends AbstractMap {
    public final AbstractMultimap multimap;

    public CollectionMap(AbstractMultimap multimap) {
        this.multimap = multimap;
    }

    @Override
    public uz0 get(Object key) {
        List values = (List) multimap.map.get(key);
        if (values == null) {
            return null;
        }
        return values instanceof RandomAccess
                ? new RandomAccessList(multimap, key, values, null)
                : new DialogClickListener(multimap, key, values, null);
    }

    @Override
    public Set entrySet() {
        return Collections.unmodifiableMap(multimap.map).entrySet();
    }
}
