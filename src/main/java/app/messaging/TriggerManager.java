package app.messaging;

import java.util.Collection;
import java.util.Map;

/**
 * Manages triggers, the paused state, and lifecycle and click listeners.
 */
public interface TriggerManager {

    /**
     * Adds a single trigger.
     *
     * @param trigger key of the trigger
     * @param value   value of the trigger
     */
    void addTrigger(String trigger, String value) throws Exception;

    /**
     * Adds many triggers at once.
     *
     * @param triggers mapping of trigger key to value
     */
    void addTriggers(Map<String, String> triggers) throws Exception;

    /**
     * Removes a single trigger.
     *
     * @param trigger to remove
     */
    void removeTrigger(String trigger) throws Exception;

    /**
     * Removes multiple triggers at once.
     *
     * @param triggers to remove
     */
    void removeTriggers(Collection<String> triggers) throws Exception;

    /**
     * Clears all triggers.
     */
    void clearTriggers() throws Exception;

    /**
     * Checks the pause status.
     *
     * @return Pause status
     */
    boolean getPaused() throws Exception;

    /**
     * Sets the pause status.
     *
     * @param newPaused new pause status
     */
    void setPaused(boolean newPaused) throws Exception;

    /**
     * Adds a lifecycle listener.
     *
     * @param activityProvider listener to add
     */
    void addLifecycleListener(LifecycleListener activityProvider) throws Exception;

    /**
     * Removes a previously added lifecycle listener.
     *
     * @param lifecycleListener listener to remove
     */
    void removeLifecycleListener(LifecycleListener lifecycleListener) throws Exception;

    /**
     * Adds a click listener.
     *
     * @param clickCallback listener to add
     */
    void addClickListener(DaoHolder clickCallback) throws Exception;

    /**
     * Removes a previously added click listener.
     *
     * @param clickCallback listener to remove
     */
    void removeClickListener(DaoHolder clickCallback) throws Exception;
}
