// Stand-in for Guava's ImmutableMap: a read-only map whose entry, key and value views come from the create* methods.
package maps;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Set;

public abstract class ImmutableMapBase extends AbstractMap {
    public ImmutableMapBase(int kind) {
    }

    public abstract Set createEntrySet();

    public abstract Set createKeySet();

    public abstract Collection createValues();

    @Override
    public Set entrySet() {
        return createEntrySet();
    }

    @Override
    public Set keySet() {
        return createKeySet();
    }

    @Override
    public Collection values() {
        return createValues();
    }
}
