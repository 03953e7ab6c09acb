package app.consent;

import org.json.JSONObject;

/** Handles the JSON answer that came for a URL; MultiTaskCallable kind 5 runs it. */
public interface ConsentHandler {
    Object handle(String url, JSONObject json);
}
