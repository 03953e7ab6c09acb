// Stand-in for the measurement storage: its SQLite database, used on the worker thread.
package measurement;

import android.database.sqlite.SQLiteDatabase;

public class MeasurementStorage {
    private final SQLiteDatabase database;
    private final MeasurementComponent.Scheduler scheduler;
    private final MeasurementEngine.Logger logger;

    public MeasurementStorage(SQLiteDatabase database, MeasurementComponent.Scheduler scheduler, MeasurementEngine.Logger logger) {
        this.database = database;
        this.scheduler = scheduler;
        this.logger = logger;
    }

    public void checkOnWorkerThread() {
        scheduler.checkOnWorkerThread();
    }

    public void checkInitialized() {
        if (!database.isOpen()) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public SQLiteDatabase database() {
        return database;
    }

    public MeasurementEngine.Logger logger() {
        return logger;
    }
}
