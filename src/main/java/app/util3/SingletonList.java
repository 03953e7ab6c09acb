/*
 * Exposes every second slot of an array as a read-only list of length elements, beginning at
 * offset.
 */
package app.util3;

import w.ParcelWriter;

public final class SingletonList extends DetailBaseBinding {
    public final transient Object[] elements;
    public final transient int offset;
    public final transient int length;

    public SingletonList(Object[] array, int elemcount, int limit) {
        super();
        this.elements = array;
        this.offset = elemcount;
        this.length = limit;
    }

    @Override
    public final Object get(int index) {
        // The index is checked against length first. With offset 1, index 0 reads slot 1 and index
        // 2 reads slot 5.
        ParcelWriter.checkElementIndex(index, this.length);
        // Entries are stored as key/value pairs, so every second slot is read
        Object element = this.elements[index + index + this.offset];
        element.getClass();
        return element;
    }

    @Override
    public final int size() {
        return this.length;
    }
}
