// Stand-in for Play services ads' obfuscated ad listener (p50); the stand-in does nothing.
package com.google.android.gms.internal.ads;

public interface p50 {
    void v();
}
