// Stand-in for com.google.android.gms.tasks.Continuation (over an in-app review task) under the name the code uses; implementers that continue other tasks leave it unused.
package tasks;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;

public interface TaskContinuation {
    default Object then(Task<ReviewInfo> task) throws Exception {
        throw new UnsupportedOperationException("no continuation for this task");
    }

    default Object then(TaskResult result) {
        throw new UnsupportedOperationException("no continuation for this task");
    }

    default Object resolveResult(PendingTask task) throws Exception {
        throw new UnsupportedOperationException("no continuation for this task");
    }
}
