// Stand-in for the datatransport WorkInitializer (event store and scheduler).
package uploader;

public class ContextRescheduler {
    public Object eventStore;
    public Object scheduler;

    public ContextRescheduler(Object eventStore, Object scheduler) {
        this.eventStore = eventStore;
        this.scheduler = scheduler;
    }
}
