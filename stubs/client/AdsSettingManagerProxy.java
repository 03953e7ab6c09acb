// Stand-in for Play services ads' mobile-ads setting manager creator proxy (client package): wraps a remote binder.
package client;

import android.os.IBinder;
import android.os.IInterface;

public class AdsSettingManagerProxy implements IInterface {
    private final IBinder remote;

    public AdsSettingManagerProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
