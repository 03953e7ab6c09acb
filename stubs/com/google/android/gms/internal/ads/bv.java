// Stand-in for Play services ads' signal generator creator interface (obfuscated bv).
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface bv extends IInterface {
}
