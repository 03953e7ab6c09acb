// Stand-in for the analytics library's persisted identity store (distinct id, device id), which the served library keeps package-private.
package app.analytics;

public abstract class MessageTypes {
    /** Taken by whoever refreshes the store after its preferences change. */
    public static final Object lock = new Object();
    /** Cleared when the preferences change. */
    public static boolean initialized;

    public boolean loaded;
    public String distinctId;
    public String deviceId;
    public boolean hadPersistedDistinctId;

    /** Reads the ids and sets {@link #loaded}. */
    public abstract void load();

    /** Stores {@link #distinctId}. */
    public abstract void save();

    /** The next read loads the ids again. */
    public void refresh() {
        loaded = false;
    }
}
