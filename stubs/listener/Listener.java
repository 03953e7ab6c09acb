// Stand-in for a library listener interface (renamed listener.Listener) that AbstractListenerBase implements: a type only here.
package listener;

public interface Listener {
}
