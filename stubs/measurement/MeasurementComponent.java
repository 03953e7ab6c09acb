// Stand-in for a measurement component (its service and worker scheduler).
package measurement;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class MeasurementComponent {
    /** Runs work on the measurement worker. */
    public static class Scheduler {
        private Thread worker;
        private final Executor executor = Executors.newSingleThreadExecutor(runnable -> worker = new Thread(runnable, "measurement-worker"));

        public void post(Runnable work) {
            executor.execute(work);
        }

        public void checkOnWorkerThread() {
            if (Thread.currentThread() != worker) {
                throw new IllegalStateException("Call expected from worker thread");
            }
        }
    }

    public MeasurementService service;
    private final Scheduler scheduler = new Scheduler();

    public Scheduler scheduler() {
        return scheduler;
    }
}
