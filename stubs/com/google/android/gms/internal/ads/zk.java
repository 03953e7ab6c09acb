// Stand-in for Play services ads' native ad view delegate creator proxy (obfuscated zk): wraps a remote binder.
package com.google.android.gms.internal.ads;

import android.os.IBinder;

public class zk implements bl {
    private final IBinder remote;

    public zk(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
