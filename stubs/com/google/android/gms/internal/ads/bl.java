// Stand-in for Play services ads' native ad view delegate creator interface (obfuscated bl).
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface bl extends IInterface {
}
