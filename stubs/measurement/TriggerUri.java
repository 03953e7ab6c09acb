// Stand-in for a stored measurement trigger URI (URI, time, source).
package measurement;

public class TriggerUri {
    public final String uri;
    public final long timestampMillis;
    public final int source;

    public TriggerUri(String uri, long timestampMillis, int source) {
        this.uri = uri;
        this.timestampMillis = timestampMillis;
        this.source = source;
    }
}
