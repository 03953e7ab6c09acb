// Stand-in for the datatransport Uploader (event store and metrics store).
package scheduling;

public class Uploader {
    public Object eventStore;
    public Object metricsStore;

    public Uploader(Object eventStore, Object metricsStore) {
        this.eventStore = eventStore;
        this.metricsStore = metricsStore;
    }
}
