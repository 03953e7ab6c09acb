// Stand-in for Play services ads' app-open load callback (obfuscated h5.b_2): d(ad) on load, b(error) on failure.
package h5;

import v4.AdError;

public abstract class b_2 {
    public void d(Object ad) {}

    public void b(AdError loadAdError) {}
}
