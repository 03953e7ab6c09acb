// Stand-in for a measurement service component (its host; runs on the worker thread).
package measurement;

public class ServiceComponent {
    public final Object host;
    private final MeasurementComponent.Scheduler scheduler;

    public ServiceComponent(Object host, MeasurementComponent.Scheduler scheduler) {
        this.host = host;
        this.scheduler = scheduler;
    }

    public void checkOnWorkerThread() {
        scheduler.checkOnWorkerThread();
    }
}
