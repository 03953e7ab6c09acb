// Stand-in for an ads-internal callback type that MultiTaskCallable kind 5 runs: handles the JSON answer that came for a URL.
package app.consent;

import org.json.JSONObject;

public interface ConsentHandler {
    Object handle(String url, JSONObject json);
}
