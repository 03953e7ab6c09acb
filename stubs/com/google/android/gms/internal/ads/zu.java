// Stand-in for Play services ads' signal generator creator proxy (obfuscated zu): wraps a remote binder.
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import binder.BinderProxy;

public class zu extends BinderProxy implements bv {
    public zu(IBinder remote, String descriptor, int kind) {
        super(remote, descriptor, kind);
    }
}
