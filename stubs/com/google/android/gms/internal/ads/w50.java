// Stand-in for Play services ads' obfuscated ad listener (w50).
package com.google.android.gms.internal.ads;

public interface w50 {
    void F();
}
