// Stand-in for the measurement event recorder (host, clock; logs events).
package measurement;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import time.WallClock;

public class EventRecorder {
    public final Object host;
    private final WallClock clock = new WallClock();
    public final List<String> events = new ArrayList<>();

    public EventRecorder(Object host) {
        this.host = host;
    }

    public WallClock getClock() {
        return clock;
    }

    /**
     * Ignores params, both flags and timestamp, which the measurement SDK logs with the event.
     */
    public void logEvent(String origin, String name, Bundle params, boolean a, boolean b, long timestamp) {
        events.add(origin + ":" + name);
    }
}
