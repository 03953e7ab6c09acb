// Stand-in for a library listener interface (marker).
package listeners;

public interface ResultListener {
}
