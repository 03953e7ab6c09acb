// Stand-in for a CameraX/Play services result callback (completed value; app-set id result).
package camerafutures;

public interface ResultCallback {
    void onCompleted(Object result);

    Object processAppSetIdResult(tasks.TaskResult task);
}
