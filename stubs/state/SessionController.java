// Stand-in for the crash-reporting session controller: its pending write job and the store that saves session values.
package state;

public class SessionController {
    public PendingJob pendingJob;
    public final Repository repository;

    public SessionController(Repository repository) {
        this.repository = repository;
    }

    public static class Repository {
        public final Store store;

        public Repository(Store store) {
            this.store = store;
        }
    }

    public interface Store {
        void save(String text, long value);
    }
}
