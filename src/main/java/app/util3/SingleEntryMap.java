/*
 * Implements an immutable one-entry map over a two-slot array, with the key at index 0 and the
 * value at index 1. Its key set and values are SingletonList views starting at those slots.
 */
package app.util3;

import maps.ImmutableMapBase;

public final class SingleEntryMap extends ImmutableMapBase {
    public final transient Object[] entry;

    public SingleEntryMap(Object[] object) {
        super(1);
        this.entry = object;
    }

    @Override
    public final SingletonList createValues() {
        return new SingletonList(this.entry, 1, 1);
    }

    @Override
    public final NavBarBinding createEntrySet() {
        return new NavBarBinding(this, this.entry, 1);
    }

    @Override
    public final Object get(Object object) {
        Object value;
        // A null argument returns null without touching the array.
        if(object != null) {
            Object key = this.entry[0];
            // getClass() on the stored key, and on the value below, throws NullPointerException if
            // either slot holds null.
            key.getClass();
            if (key.equals(object)) {
                value = this.entry[1];
                value.getClass();
                return value;
            }
        }
        value = null;
        return value == null ? null : value;
    }

    @Override
    public final MapKeySet createKeySet() {
        SingletonList keys = new SingletonList(this.entry, 0, 1);
        return new MapKeySet(this, keys);
    }

    @Override
    public final int size() {
        return 1;
    }
}
