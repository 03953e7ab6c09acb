// Stand-in for the measurement engine (zzmp-like): worker check and scheduler, parameters, consent and app state per app id, flags, storage.
package measurement;

import android.os.Bundle;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class MeasurementEngine {
    /** Logs at one level. */
    public static class LogLevel {
        private final int priority;

        public LogLevel(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(priority, "FA", message);
        }

        public void logForApp(Object appId, String message, Throwable error) {
            Log.println(priority, "FA", message + ": " + appId + ", " + error);
        }

        public void logWithArgs(String message, Object... args) {
            Log.println(priority, "FA", message + ": " + java.util.Arrays.toString(args));
        }
    }

    /** The engine's logger. */
    public static class Logger {
        public final LogLevel warning = new LogLevel(Log.WARN);
        public final LogLevel error = new LogLevel(Log.ERROR);
        public final LogLevel verbose = new LogLevel(Log.VERBOSE);
    }

    /** Flag values: with no server configuration, each flag has its default. */
    public static class Config {
        /**
         * appId is ignored, so every flag keeps its default, whereas the SDK's config can override
         * a flag for an app from remote settings.
         */
        public boolean isEnabled(String appId, MeasurementFlags.Flag flag) {
            return flag.defaultValue;
        }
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
    private final MeasurementComponent.Scheduler scheduler = new MeasurementComponent.Scheduler();
    private final Config config = new Config();
    public ServiceComponent serviceComponent;
    public MeasurementStorage storage;
    private final Logger logger = new Logger();
    private final Map<String, Bundle> bundles = new HashMap<>();
    private final Map<String, ConsentState> consents = new HashMap<>();
    private final Map<String, AppState> states = new HashMap<>();

    /**
     * Empty in this stub, so a call from any thread passes, unlike the measurement SDK, whose
     * check throws IllegalStateException when called off its worker thread.
     */
    public void verifyOnWorker() {
    }

    public void verifyInitialized() {
        checkInitialized(store);
    }

    public MeasurementComponent.Scheduler scheduler() {
        return scheduler;
    }

    public Config config() {
        return config;
    }

    public static void checkRegistered(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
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
