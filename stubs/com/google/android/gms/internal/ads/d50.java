// Stand-in for Play services ads' obfuscated ad event listener (d50): five lifecycle events.
package com.google.android.gms.internal.ads;

public interface d50 {
    void a();

    void b();

    void o();

    void p();

    void t();
}
