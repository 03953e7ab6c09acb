// Stand-in for a measurement service request (type only).
package measurement;

public class ServiceRequest {
}
