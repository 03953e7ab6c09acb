// Stand-in for the measurement session preferences (activity time, session id, pending flag, referrer).
package metrics;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public class SessionPrefs {
    /**
     * Fixed at 30 minutes; Firebase Analytics lets setSessionTimeoutDuration change it.
     */
    public static final long SESSION_TIMEOUT_MS = 30L * 60 * 1000;

    public final AtomicLong activityTime = new AtomicLong(0);
    public final AtomicLong sessionId = new AtomicLong(0);
    public final AtomicBoolean newSessionPending = new AtomicBoolean(true);
    public final AtomicReference<String> referrer = new AtomicReference<>();

    public boolean hasTimedOut(long now) {
        return now - activityTime.get() > SESSION_TIMEOUT_MS;
    }
}
