// Stand-in for the measurement service (its engine).
package measurement;

public class MeasurementService {
    public final MeasurementEngine engine;

    public MeasurementService(MeasurementEngine engine) {
        this.engine = engine;
    }
}
