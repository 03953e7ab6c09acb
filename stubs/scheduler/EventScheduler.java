// Stand-in for the datatransport DefaultScheduler (logger, backend registry, guard).
package scheduler;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

public class EventScheduler {
    public static final Logger LOGGER = Logger.getLogger("TransportRuntime");

    public final Map<String, Object> backendRegistry = new HashMap<>();
    public Object guard;

    public EventScheduler(Object guard) {
        this.guard = guard;
    }
}
