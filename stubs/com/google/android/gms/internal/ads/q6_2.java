// Stand-in for Play services ads' obfuscated settings limits (com.google.android.gms.internal.ads.q6_2): two counts.
package com.google.android.gms.internal.ads;

public class q6_2 {
    public final int first;
    public final int second;

    public q6_2(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
