// Stand-in for an obfuscated Play services overlay event (code a_2, token b).
package com.google.android.gms.internal.ads;

public class yx0 {
    public final int a_2;
    public final String b;

    public yx0(int code, String token) {
        this.a_2 = code;
        this.b = token;
    }
}
