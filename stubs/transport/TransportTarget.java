// Stand-in for the datatransport TransportContext (backend name).
package transport;

public class TransportTarget {
    public final String backendName;

    public TransportTarget(String backendName) {
        this.backendName = backendName;
    }
}
