// Stand-in for the ads library's signal request info (its four request values).
package com.google.android.gms.internal.ads;

public class cv {
    public String c;
    public String e;
    public String v;
    public String w_3;
}
