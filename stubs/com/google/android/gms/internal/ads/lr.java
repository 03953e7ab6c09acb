// Stand-in for Play services ads' ad overlay creator proxy (obfuscated lr): wraps a remote binder.
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import binder.BinderProxy;

public class lr extends BinderProxy implements nr {
    public lr(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.overlay.client.IAdOverlayCreator", 0);
    }
}
