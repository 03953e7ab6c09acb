// Stand-in for WorkManager's Operation.State (a state an operation posts).
package state;

public class OperationState {
}
