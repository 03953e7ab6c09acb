// Stand-in for a result carried to an activity-result callback (its value).
package contract;

public class ActivityResult {
    public final Object value;

    public ActivityResult(Object value) {
        this.value = value;
    }
}
