// Stand-in for the Firebase AnalyticsConnectorImpl (logs events).
package analytics;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists only origin:name, dropping params, unlike Firebase.
 */
public class AnalyticsConnectionImpl implements AnalyticsConnection {
    public final List<String> events = new ArrayList<>();

    public void logEvent(Bundle params, String origin, String name) {
        events.add(origin + ":" + name);
    }
}
