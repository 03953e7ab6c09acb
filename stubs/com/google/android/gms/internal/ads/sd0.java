// Stand-in for an obfuscated Play services ads event reporter (marker).
package com.google.android.gms.internal.ads;

public class sd0 {
}
