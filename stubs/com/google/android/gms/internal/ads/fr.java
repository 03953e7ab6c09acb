// Stand-in for Play services ads' offline utils creator proxy (obfuscated fr): wraps a remote binder.
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import binder.BinderProxy;

public class fr extends BinderProxy implements hr {
    public fr(IBinder remote, String descriptor, int kind) {
        super(remote, descriptor, kind);
    }
}
