// Stand-in for a library holder of an inner value.
package app.consent;

public class DaoHolder {
    public final Object inner;

    public DaoHolder(Object inner) {
        this.inner = inner;
    }
}
