/*
 * Gives Listener implementations an abstract shared supertype that adds no members of its own.
 */
package app.util3;

import listener.Listener;

public abstract class AbstractListenerBase implements Listener {
}
