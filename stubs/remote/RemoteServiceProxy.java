// Stand-in for a Play services service proxy (type only: a binder proxy of one interface).
package remote;

import android.os.IBinder;

import com.google.android.gms.internal.ads.vd_2;

public class RemoteServiceProxy extends vd_2 {
    public RemoteServiceProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
