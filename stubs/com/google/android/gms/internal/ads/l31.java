// Stand-in for an obfuscated Play services ads loader interface (start a load).
package com.google.android.gms.internal.ads;

public interface l31 {
    futures.PendingResult zza_3();
}
