// Stand-in for WorkManager's Operation.State.FAILURE under the name the code uses (its error).
package operation;

import state.OperationState;

public class FailedState extends OperationState {
    public final Throwable error;

    public FailedState(Throwable error) {
        this.error = error;
    }
}
