// Stand-in for an obfuscated Play services/ML Kit value holder (tag e).
package com.google.android.gms.internal.ads;

public class np0 {
    public int e;

    public np0(int e) {
        this.e = e;
    }
}
