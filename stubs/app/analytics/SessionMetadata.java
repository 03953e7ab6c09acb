// Stand-in for the analytics library's session metadata (internal to the served library): a session id and per-kind sequence numbers, new on each return to the foreground.
package app.analytics;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public final class SessionMetadata {
    private String sessionId;
    private long sessionStart;
    private long eventSeq;
    private long peopleSeq;

    public SessionMetadata() {
        onForeground();
    }

    /** Starts a new session. */
    public synchronized void onForeground() {
        sessionId = UUID.randomUUID().toString();
        sessionStart = System.currentTimeMillis() / 1000L;
        eventSeq = 0;
        peopleSeq = 0;
    }

    /** The metadata of the next event (true) or people message (false). */
    public synchronized JSONObject toJson(boolean forEvent) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("session_id", sessionId);
        json.put("session_start_sec", sessionStart);
        json.put("seq", forEvent ? eventSeq++ : peopleSeq++);
        return json;
    }
}
