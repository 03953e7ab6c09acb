// Stand-in for WorkManager's Operation.State.SUCCESS under the name the code uses.
package operation;

import state.OperationState;

public class DialogDismissListener extends OperationState {
}
