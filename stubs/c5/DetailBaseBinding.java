// Stand-in for Play services ads' base ad view internals (obfuscated c5): its response tracker and ad service.
package c5;

import android.os.RemoteException;

public class DetailBaseBinding {
    /** Keeps the latest response info. */
    public static class ResponseTracker {
        public ResponseHolder latest;

        public void update(ResponseHolder info) {
            latest = info;
        }
    }

    /** The ad service; none is bound here, so there is no response info. */
    public static class AdService {
        public ResponseHolder getResponseInfo() throws RemoteException {
            return null;
        }
    }

    public final ResponseTracker responseTracker = new ResponseTracker();
    public AdService service;
}
