// Stand-in for the Crashlytics continuation that sends cached reports once the settings task succeeds.
package callbacks;

import java.util.concurrent.Executor;

import tasks.ReviewTask;

public class DispatchContinuation implements ReviewTask.SuccessContinuation {
    public final int kind;
    public final Object owner;
    public final Executor executor;

    public DispatchContinuation(int kind, Object owner, Executor executor) {
        this.kind = kind;
        this.owner = owner;
        this.executor = executor;
    }

    @Override
    public ReviewTask then(Object result) {
        return ReviewTask.completed(null);
    }
}
