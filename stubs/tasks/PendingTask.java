// Stand-in for com.google.android.gms.tasks.Task (untyped) under the name the code uses.
package tasks;

import java.util.concurrent.Executor;

public interface PendingTask {
    boolean isSuccessful();

    Object getResult();

    Exception getException();

    PendingTask addCompleteListener(Executor executor, CompletionListener listener);

    ReviewTask onSuccessTask(Executor executor, ReviewTask.SuccessContinuation continuation);
}
