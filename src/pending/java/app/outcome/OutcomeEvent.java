package app.outcome;

import ad.Session;

import org.json.JSONArray;

/**
 * Exposes one outcome event's name, weight, notification ids, session and timing values.
 */
public interface OutcomeEvent {
    float getWeight();

    JSONArray getNotificationIds();

    String getName();

    Session getSession();

    long getSessionTime();

    long getTimestamp();
}
