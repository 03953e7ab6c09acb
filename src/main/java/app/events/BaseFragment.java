// Stand-in for the Crashlytics analytics-deferred handler: once the analytics connector is provided, it is kept on the hub.
package app.events;

import components.LazyDeferred;

public class BaseFragment implements LazyDeferred.Handler {
    public final Object hub;
    public Object connector;

    public BaseFragment(Object hub) {
        this.hub = hub;
    }

    @Override
    public void handle(Object value) {
        connector = value;
    }
}
