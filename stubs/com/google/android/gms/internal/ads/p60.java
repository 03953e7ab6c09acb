// Stand-in for Play services ads' obfuscated marker interface (p60), type only.
package com.google.android.gms.internal.ads;

public interface p60 {
}
