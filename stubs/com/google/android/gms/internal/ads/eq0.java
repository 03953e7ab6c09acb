// Stand-in for Play services ads' obfuscated ad event target (eq0).
package com.google.android.gms.internal.ads;

public interface eq0 {
    void X0();

    void u0();
}
