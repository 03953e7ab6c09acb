// Stand-in for the datatransport scheduler step that persists an event for a context inside the store's critical section.
package processing;

import persistence.EventStore;

public class DeferredAction implements EventStore.CriticalSection {
    public final Object scheduler;
    public final Object target;
    public final int kind;
    public final Object event;

    public DeferredAction(Object scheduler, Object target, int kind, Object event) {
        this.scheduler = scheduler;
        this.target = target;
        this.kind = kind;
        this.event = event;
    }

    @Override
    public Object execute() {
        return event;
    }
}
