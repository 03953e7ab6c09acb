// Stand-in for the measurement service's binder (the service it binds to).
package measurement;

public class ServiceBinder {
    public final MeasurementService service;

    public ServiceBinder(MeasurementService service) {
        this.service = service;
    }
}
