// Stand-in for Guava's package-private AbstractMultimap (the supertype of AbstractMultimap: its key set and map views).
package app.util3;

import java.util.Set;

public abstract class AbstractMultimapBase {
    public Set keySet() {
        AbstractMultimap multimap = (AbstractMultimap) this;
        return new CollectionView(multimap, multimap.map);
    }

    public CollectionMap asMap() {
        return new CollectionMap((AbstractMultimap) this);
    }
}
