// Stand-in for Play services ads' obfuscated listener-dispatch callback (h70): runs one action on the target.
package com.google.android.gms.internal.ads;

public interface h70 {
    void j_4(Object target);
}
