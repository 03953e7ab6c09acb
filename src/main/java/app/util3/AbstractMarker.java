/*
 * Abstract base class with no state and only a public no-argument constructor.
 */
package app.util3;

public abstract class AbstractMarker {
    public AbstractMarker() {
    }
}
