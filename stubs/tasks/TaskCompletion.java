// Stand-in for com.google.android.gms.tasks.TaskCompletionSource (fail/complete) under the name the code uses.
package tasks;

import com.google.android.gms.tasks.TaskCompletionSource;

public class TaskCompletion {
    public final TaskCompletionSource<Object> source = new TaskCompletionSource<>();

    public void fail(Exception e) {
        source.trySetException(e);
    }

    public void complete(Object value) {
        source.trySetResult(value);
    }
}
