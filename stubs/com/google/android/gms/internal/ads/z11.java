// Stand-in for the ads library's copy of a Guava abstract set view (a set whose int tells which view it is).
package com.google.android.gms.internal.ads;

import java.util.AbstractSet;

public abstract class z11 extends AbstractSet {
    public final int a;

    public z11(int a) {
        this.a = a;
    }
}
