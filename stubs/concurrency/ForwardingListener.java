// Stand-in for a Play services task listener that forwards a task's outcome to a completion.
package concurrency;

import tasks.CompletionListener;
import tasks.PendingTask;
import tasks.TaskCompletion;

public class ForwardingListener implements CompletionListener {
    public final int kind;
    public final TaskCompletion completion;

    public ForwardingListener(int kind, TaskCompletion completion) {
        this.kind = kind;
        this.completion = completion;
    }

    @Override
    public void onComplete(PendingTask task) {
        if (task.isSuccessful()) {
            completion.complete(task.getResult());
        } else {
            completion.fail(task.getException());
        }
    }
}
