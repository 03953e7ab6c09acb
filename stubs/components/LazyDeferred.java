// Stand-in for the Firebase OptionalProvider: hands its value to subscribers once available.
package components;

import java.util.ArrayList;
import java.util.List;

public class LazyDeferred implements providers.Deferred {
    /** Receives the provided value. */
    public interface Handler {
        void handle(Object value);
    }

    private final List<Handler> handlers = new ArrayList<>();
    private Object value;
    private boolean set;

    public synchronized void subscribe(Handler handler) {
        if (set) {
            handler.handle(value);
        } else {
            handlers.add(handler);
        }
    }

    /**
     * Unlike Firebase's OptionalProvider, a second set is accepted here and replaces the value.
     */
    public void set(Object v) {
        List<Handler> toCall;
        synchronized (this) {
            value = v;
            set = true;
            toCall = new ArrayList<>(handlers);
            handlers.clear();
        }
        for (Handler h : toCall) {
            h.handle(v);
        }
    }
}
