// Stand-in for Play services ads' obfuscated ad listener (d60).
package com.google.android.gms.internal.ads;

public interface d60 {
    void r();
}
