// Stand-in for the Play services ads signal generator (reporter, init attempts, web-view state).
package signals;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import com.google.android.gms.internal.ads.sd0;

public class SignalGenerator {
    public final sd0 reporter;
    public final AtomicInteger initAttempts = new AtomicInteger(0);
    public final AtomicBoolean webViewInitialized = new AtomicBoolean(false);
    public int initRequests;

    public SignalGenerator(sd0 reporter) {
        this.reporter = reporter;
    }

    /** No ad network is reachable here: the request is only counted. */
    public void initializeWebViewForSignalCollection() {
        initRequests++;
    }
}
