// Stand-in for an obfuscated Play services ads flag (name and default).
package com.google.android.gms.internal.ads;

public class hi {
    public final String name;
    public final Object defaultValue;

    public hi(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
