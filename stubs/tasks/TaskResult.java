// Stand-in for a Play services task result (success flag and value).
package tasks;

public class TaskResult {
    public final boolean successful;
    public final Object result;

    public TaskResult(boolean successful, Object result) {
        this.successful = successful;
        this.result = result;
    }
}
