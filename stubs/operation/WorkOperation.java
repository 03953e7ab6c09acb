// Stand-in for WorkManager's Operation under the name the code uses (the state an operation starts in).
package operation;

import state.OperationState;

public interface WorkOperation {
    OperationState INITIAL_STATE = new OperationState();
}
