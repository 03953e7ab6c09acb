// Stand-in for the measurement host (marker).
package measurement;

public class MeasurementHost {
}
