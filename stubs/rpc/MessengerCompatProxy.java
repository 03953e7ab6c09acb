// Stand-in for the Play services IMessengerCompat proxy (the binder it sends to).
package rpc;

import android.os.IBinder;

public class MessengerCompatProxy {
    public final IBinder binder;

    public MessengerCompatProxy(IBinder binder) {
        this.binder = binder;
    }
}
