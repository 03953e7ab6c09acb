// Stand-in for Play services ads' obfuscated ad event target (ul0).
package com.google.android.gms.internal.ads;

public interface ul0 {
    void w0();

    void v();

    void o();

    void a0();
}
