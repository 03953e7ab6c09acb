// Stand-in for the measurement runtime state (ready once started).
package metrics;

public class AppRuntime {
    public volatile boolean ready;

    public boolean isReady() {
        return ready;
    }
}
