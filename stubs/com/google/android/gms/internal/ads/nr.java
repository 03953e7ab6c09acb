// Stand-in for Play services ads' ad overlay creator interface (obfuscated nr).
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface nr extends IInterface {
}
