/*
 * Read-only record of an outcome: its name, weight, influencing notification ids, session
 * influence, session time and timestamp.
 */
package app.outcome;

import com.onesignal.session.internal.influence.InfluenceType;

import org.json.JSONArray;

public interface OutcomeEvent {
    float getWeight();

    JSONArray getNotificationIds();

    String getName();

    InfluenceType getSession();

    long getSessionTime();

    long getTimestamp();
}
