// Stand-in for the firebase-messaging RequestDeduplicator (pending requests by key).
package messaging;

import java.util.HashMap;
import java.util.Map;

public class TokenRequestDeduplicator {
    public final Map<String, Object> pendingRequests = new HashMap<>();
}
