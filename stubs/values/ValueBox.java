// Stand-in for a DataStore/Flow value box (one value).
package values;

public class ValueBox {
    public final Object value;

    public ValueBox(Object value) {
        this.value = value;
    }
}
