// Stand-in for com.google.android.gms.tasks.TaskCompletionSource under the name the code uses.
package tasks;

public class TaskSource {
    public final ReviewTask task = new ReviewTask();

    public boolean trySetResult(Object value) {
        boolean was = task.isComplete();
        task.setResult(value);
        return !was;
    }
}
