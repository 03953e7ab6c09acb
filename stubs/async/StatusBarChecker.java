// Stand-in for a Play services check that answers with a task.
package async;

public interface StatusBarChecker {
    tasks.ReviewTask check(Object value);
}
