// Stand-in for an obfuscated Play services ads event (code c, message e).
package com.google.android.gms.internal.ads;

public class gx {
    public int c;
    public String e;

    public gx(int c, String e) {
        this.c = c;
        this.e = e;
    }
}
