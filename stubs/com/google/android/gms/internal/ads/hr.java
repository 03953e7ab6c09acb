// Stand-in for Play services ads' offline utils creator interface (obfuscated hr).
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface hr extends IInterface {
}
