// Stand-in for the measurement engine (zzmp-like): worker check, parameters, consent and app state per app id.
package measurement;

import android.os.Bundle;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class MeasurementEngine {
    /** Logs a warning. */
    public static class LogLevel {
        public void log(String message) {
            Log.w("FA", message);
        }
    }

    /** The engine's logger. */
    public static class Logger {
        public final LogLevel warning = new LogLevel();
    }

    /** Stored rows by key. */
    public static class Store {
        public boolean initialized = true;
        public final Map<String, Object> rows = new HashMap<>();

        public Object query(String key) {
            return rows.get(key);
        }
    }

    /** Per-app state. */
    public static class AppState {
        private final String instanceId = UUID.randomUUID().toString();

        public String instanceId() {
            return instanceId;
        }
    }

    public final Store store = new Store();
    private final Logger logger = new Logger();
    private final Map<String, Bundle> bundles = new HashMap<>();
    private final Map<String, ConsentState> consents = new HashMap<>();
    private final Map<String, AppState> states = new HashMap<>();

    public void verifyOnWorker() {
    }

    public Logger logger() {
        return logger;
    }

    public Bundle bundleFor(String appId) {
        Bundle b = bundles.get(appId);
        return b != null ? b : new Bundle();
    }

    public ConsentState consentFor(String appId) {
        ConsentState c = consents.get(appId);
        return c != null ? c : ConsentState.UNINITIALIZED;
    }

    public AppState appStateFor(AppMetadata metadata) {
        AppState s = states.get(metadata.appId);
        if (s == null) {
            s = new AppState();
            states.put(metadata.appId, s);
        }
        return s;
    }

    public static void checkInitialized(Store store) {
        if (!store.initialized) {
            throw new IllegalStateException("Component not initialized");
        }
    }
}
