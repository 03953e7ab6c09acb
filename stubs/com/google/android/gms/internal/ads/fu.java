// Stand-in for an obfuscated ads-library producer (its kind; 0 without one).
package com.google.android.gms.internal.ads;

public class fu {
    public final int kind;

    public fu() {
        this(0);
    }

    public fu(int kind) {
        this.kind = kind;
    }
}
