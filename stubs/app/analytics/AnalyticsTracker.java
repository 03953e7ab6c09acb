// Stand-in for the analytics SDK client that the app calls AnalyticsTracker: hands each call on to the served MixpanelAPI.
package app.analytics;

import android.content.Context;
import android.os.Message;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import org.json.JSONObject;

public class AnalyticsTracker {
    /** The project token is not in the tree; Mixpanel queues the events locally under an empty one. */
    private static final String TOKEN = "";

    /** The tracked user's id. */
    public final class Identity extends MessageTypes {
        @Override
        public void load() {
            distinctId = mixpanel.getDistinctId();
            deviceId = mixpanel.getAnonymousId();
            hadPersistedDistinctId = mixpanel.getPeople().isIdentified();
            loaded = true;
        }

        @Override
        public void save() {
            if (distinctId != null) {
                mixpanel.identify(distinctId);
            }
        }

        public String getDistinctId() {
            return mixpanel.getDistinctId();
        }

        public String distinctId() {
            return getDistinctId();
        }
    }

    /** User properties. */
    public final class People {
        /** Appends the value to the list property of that name. */
        public void appendProperty(Object value, String name) {
            mixpanel.getPeople().append(name, value);
        }
    }

    public final MixpanelAPI mixpanel;
    public final Identity identity = new Identity();
    public final People people = new People();
    /** The same user properties under the name MainActivity uses. */
    public final People params = people;

    public final String token = TOKEN;
    public final MessageDispatcher dispatcher;
    public final SessionMetadata sessionMetadata = new SessionMetadata();
    /** The same session, under the name the lifecycle tracker uses. */
    public final SessionMetadata sessionHandler = sessionMetadata;

    private AnalyticsTracker(MixpanelAPI mixpanel) {
        this.mixpanel = mixpanel;
        this.dispatcher = new MessageDispatcher(mixpanel);
    }

    /** True while the user has opted out of tracking. */
    public boolean isDisabled() {
        return mixpanel.hasOptedOutTracking();
    }

    /** Queues a people update built by MessageParams.buildPropertiesJson. */
    public static void sendPeopleMessage(AnalyticsTracker tracker, JSONObject update) {
        Message message = Message.obtain();
        message.what = MessageDispatcher.PEOPLE;
        message.obj = update;
        tracker.dispatcher.handler.send(message);
    }

    private static AnalyticsTracker instance;

    public static synchronized AnalyticsTracker getInstance(Context context) {
        if (instance == null) {
            MixpanelAPI api = MixpanelAPI.getInstance(context.getApplicationContext(), TOKEN, false);
            if (api == null) {
                return null;
            }
            instance = new AnalyticsTracker(api);
        }
        return instance;
    }

    public static AnalyticsTracker attach(Context context) {
        return getInstance(context);
    }

    public void identify(String distinctId) {
        mixpanel.identify(distinctId);
    }

    public void setIdentity(String distinctId) {
        identify(distinctId);
    }

    public void track(String eventName) {
        mixpanel.track(eventName);
    }

    public void trackEvent(String eventName) {
        track(eventName);
    }

    public void logEvent(String eventName) {
        track(eventName);
    }

    public void handleEvent(String eventName) {
        track(eventName);
    }

    /** Sends the queued events and properties. */
    public void flush() {
        mixpanel.flush();
    }

    /** Mixpanel has nothing to close: the queue is sent and the shared instance stays. */
    public void close() {
        flush();
    }

    public void release() {
        flush();
    }
}
