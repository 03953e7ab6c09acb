// Stand-in for the measurement host seen by the session manager (prefs, config, storage, log, recorder, runtime).
package metrics;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class SessionHost {
    /** Feature config. */
    public static class Config {
        public boolean isEnabled(String appId, String flag) {
            // Always answers false for any app id and flag, whereas the measurement config looks
            // the flag up.
            return false;
        }
    }

    /** Session storage. */
    public static class Storage {
        public int resets;

        public void resetSession() {
            resets++;
        }
    }

    /** Records events and user properties. */
    public static class EventRecorder {
        public final List<String> events = new ArrayList<>();

        public void setUserProperty(String origin, String name, Object value, long timestamp) {
            events.add(origin + ":" + name + "=" + value);
        }

        public void logEvent(long timestamp, Bundle params, String origin, String name) {
            events.add(origin + ":" + name);
        }
    }

    private final SessionPrefs prefs = new SessionPrefs();
    private final Config config = new Config();
    private final Storage storage = new Storage();
    private final HostLog log = new HostLog();
    private final EventRecorder recorder = new EventRecorder();
    public Object runtime = new AppRuntime();

    public SessionPrefs getPrefs() {
        return prefs;
    }

    public Config getConfig() {
        return config;
    }

    public Storage getStorage() {
        return storage;
    }

    public HostLog getLog() {
        return log;
    }

    public EventRecorder getEventRecorder() {
        return recorder;
    }

    public void verifyThread() {
    }

    public void prepare() {
    }
}
