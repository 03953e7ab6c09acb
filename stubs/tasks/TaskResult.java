// Stand-in for Play services tasks' Task (renamed tasks name): a finished task with its result or exception.
package tasks;

public class TaskResult {
    private final Object result;
    private final Exception exception;

    public TaskResult(Object result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public Object getResult() {
        return result;
    }

    public Exception getException() {
        return exception;
    }
}
