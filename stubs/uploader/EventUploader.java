// Stand-in for the datatransport Uploader (its event store).
package uploader;

public class EventUploader {
    public Object store;

    public EventUploader(Object store) {
        this.store = store;
    }
}
