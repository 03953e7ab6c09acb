// Stand-in for Play services ads' ad manager creator proxy (client package): wraps a remote binder.
package client;

import android.os.IBinder;
import binder.BinderProxy;

public class AdManagerCreatorProxy extends BinderProxy {
    public AdManagerCreatorProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.client.IAdManagerCreator", 0);
    }
}
