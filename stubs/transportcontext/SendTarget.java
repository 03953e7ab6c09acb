// Stand-in for the datatransport TransportContext (backend name and priority).
package transportcontext;

public class SendTarget {
    public final String backendName;
    public final int priority;

    public SendTarget(String backendName, int priority) {
        this.backendName = backendName;
        this.priority = priority;
    }
}
