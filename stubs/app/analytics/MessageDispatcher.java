// Stand-in for the analytics library's message queue (internal to the served library): hands each message on to the served MixpanelAPI.
package app.analytics;

import android.os.Message;
import android.util.Log;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class MessageDispatcher {
    /** Message type of a people update (a JSON object with "$append" or "$add"). */
    public static final int PEOPLE = 0;
    /** Message type of a people distinct id ({@link PeopleIdentity}). */
    public static final int PEOPLE_IDENTITY = 4;

    public final Handler handler;

    public MessageDispatcher(MixpanelAPI mixpanel) {
        handler = new Handler(mixpanel);
    }

    public static final class Handler {
        private final MixpanelAPI mixpanel;

        Handler(MixpanelAPI mixpanel) {
            this.mixpanel = mixpanel;
        }

        public void send(Message message) {
            try {
                if (message.what == PEOPLE_IDENTITY) {
                    mixpanel.getPeople().identify(((PeopleIdentity) message.obj).distinctId);
                } else if (message.what == PEOPLE) {
                    JSONObject update = (JSONObject) message.obj;
                    JSONObject append = update.optJSONObject("$append");
                    if (append != null) {
                        for (Iterator<String> keys = append.keys(); keys.hasNext(); ) {
                            String key = keys.next();
                            mixpanel.getPeople().append(key, append.get(key));
                        }
                    }
                    JSONObject add = update.optJSONObject("$add");
                    if (add != null) {
                        for (Iterator<String> keys = add.keys(); keys.hasNext(); ) {
                            String key = keys.next();
                            mixpanel.getPeople().increment(key, add.getDouble(key));
                        }
                    }
                }
            } catch (JSONException e) {
                Log.w("MixpanelAPI.Messages", "Malformed people message", e);
            } finally {
                message.recycle();
            }
        }
    }
}
