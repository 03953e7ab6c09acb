/*
 * Bidirectional list iterator over positions 0 to size-1. Subclasses supply elementAt, and this
 * class tracks a cursor that sits between elements. next returns the element at the cursor and
 * then advances; previous steps back and then returns. So next followed by previous returns the
 * same element twice.
 */
package app.util3;

import java.util.NoSuchElementException;
import app.ads.AbstractListIterator;
import w.ParcelWriter;

public abstract class BoundedListIterator extends AbstractListIterator {
    public final int size;
    public int cursor;

    /**
     * n is the size and n2 the starting cursor, which must lie in 0..n inclusive, so n2 equal to n
     * starts past the end. For example, size 3 with n2 4 throws IndexOutOfBoundsException.
     */
    public BoundedListIterator(int n, int n2) {
        super(1);
        if (n2 >= 0 && n2 <= n) {
            this.size = n;
            this.cursor = n2;
            return;
        }
        throw new IndexOutOfBoundsException(ParcelWriter.positionIndexMessage(n2, n, "index"));
    }

    public abstract Object elementAt(int n);

    @Override
    public final boolean hasNext() {
        return this.cursor < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.cursor > 0;
    }

    @Override
    public final Object next() {
        if (this.hasNext()) {
            int n = this.cursor;
            // Advances before reading, so with cursor 0 the call returns elementAt(0) and leaves
            // cursor at 1.
            this.cursor = n + 1;
            return this.elementAt(n);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final int nextIndex() {
        return this.cursor;
    }

    @Override
    public final Object previous() {
        int n;
        if (this.hasPrevious()) {
            n = this.cursor - 1;
            this.cursor = n;
            return this.elementAt(n);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final int previousIndex() {
        // Returns -1 when the cursor is at the start, following the ListIterator convention.
        return this.cursor - 1;
    }
}
