// Stand-in for an obfuscated Play services supplier interface (get).
package com.google.android.gms.internal.ads;

public interface pw0 {
    Object get();
}
