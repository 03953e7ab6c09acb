/*
 * Empty abstract base type with only a no-argument constructor and no state.
 */
package app.util3;

public abstract class BaseRecord {
    public BaseRecord() {
        super();
    }
}
