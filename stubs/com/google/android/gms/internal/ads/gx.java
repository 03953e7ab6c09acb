// Stand-in for the consent library's form error (obfuscated gx): c = error code, e = message.
package com.google.android.gms.internal.ads;

public class gx {
    public final int c;
    public final String e;

    public gx(int code, String message) {
        this.c = code;
        this.e = message;
    }
}
