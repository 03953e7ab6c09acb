/*
 * MapCollectionView hands this out as its iterator over a CompactHashMap that has no backing map,
 * so it must act as an Iterator. Each entry index becomes an element chosen by kind: kind 0 gives
 * the key, kind 1 a LayoutStateObserver, and any other kind the value.
 */
package app.util3;

import com.google.android.gms.internal.ads.e01;

public final class ArrayElementAccessor extends e01 {
    public final int kind;
    public final CompactHashMap table;
    public ArrayElementAccessor(CompactHashMap table, int n) {
        super(table);
        this.kind = n;
        this.table = table;
    }

    @Override
    public final Object b(int n) {
        switch (this.kind) {
            case 0: {
                Object[] arrobject = this.table.keys;
                // getClass() throws NullPointerException here if the keys array is null.
                arrobject.getClass();
                return arrobject[n];
            }
            case 1: {
                return new LayoutStateObserver(this.table, n);
            }
        }
        Object[] arrobject = this.table.values;
        arrobject.getClass();
        return arrobject[n];
    }
}
