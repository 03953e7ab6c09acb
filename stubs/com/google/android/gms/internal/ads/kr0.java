// Stand-in for Play services ads' obfuscated ad event target (kr0).
package com.google.android.gms.internal.ads;

public interface kr0 {
    void p();

    void j();

    void o();

    void t();
}
