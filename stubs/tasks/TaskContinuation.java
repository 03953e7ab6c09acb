// Stand-in for Play services tasks' Continuation (renamed tasks name): then(task) runs after a task finishes.
package tasks;

public interface TaskContinuation {
    Object then(TaskResult result);
}
