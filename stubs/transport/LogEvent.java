// Stand-in for the datatransport EventInternal (name and payload).
package transport;

public class LogEvent {
    public final String name;
    public final Object payload;

    public LogEvent(String name, Object payload) {
        this.name = name;
        this.payload = payload;
    }
}
