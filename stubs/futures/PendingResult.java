// Stand-in for a pending ad-load result (type only).
package futures;

public class PendingResult {
    public final Object value;

    public PendingResult(Object value) {
        this.value = value;
    }
}
