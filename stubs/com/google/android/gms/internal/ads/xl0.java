// Stand-in for Play services ads' obfuscated ad event target (xl0).
package com.google.android.gms.internal.ads;

public interface xl0 {
    void w0();
}
