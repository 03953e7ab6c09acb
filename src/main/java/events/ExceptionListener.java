/*
 * Callback interface whose single method receives an Exception to handle.
 */
package events;

public interface ExceptionListener {
    void onError(Exception exc);
}
