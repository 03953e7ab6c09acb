// Stand-in for Guava's UnmodifiableListIterator (a list iterator whose add, set and remove throw).
package app.ads;

import java.util.ListIterator;

public abstract class AbstractListIterator implements ListIterator {
    public AbstractListIterator(int kind) {
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void set(Object object) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void add(Object object) {
        throw new UnsupportedOperationException();
    }
}
