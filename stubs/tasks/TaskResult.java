// Stand-in for the Play services Task as a continuation sees it (success, failure).
package tasks;

public interface TaskResult {
    boolean isSuccessful();

    Exception getException();
}
