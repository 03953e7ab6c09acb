// Stand-in for the measurement service (engine, logger, worker scheduler, current screen; one shared instance).
package measurement;

import android.content.Context;

public class MeasurementService {
    private static MeasurementService instance;

    public final MeasurementEngine engine;
    public final MeasurementLogger logger = new MeasurementLogger();
    private final MeasurementComponent.Scheduler scheduler = new MeasurementComponent.Scheduler();
    public String currentScreenKey;
    public ScreenInfo currentScreen;

    public MeasurementService(MeasurementEngine engine) {
        this.engine = engine;
    }

    public MeasurementComponent.Scheduler scheduler() {
        return scheduler;
    }

    /**
     * context, params and timestamp are ignored in this stub, while the SDK builds its single
     * instance from them on the first call.
     */
    public static synchronized MeasurementService getInstance(Context context, Object params, Long timestamp) {
        if (instance == null) {
            instance = new MeasurementService(new MeasurementEngine());
        }
        return instance;
    }

    public static void checkInitialized(MeasurementLogger logger) {
        ensureInitialized(logger);
    }

    public static void ensureInitialized(MeasurementLogger logger) {
        if (logger == null) {
            throw new IllegalStateException("Component not created");
        }
        if (!logger.initialized) {
            throw new IllegalStateException("Component not initialized");
        }
    }
}
