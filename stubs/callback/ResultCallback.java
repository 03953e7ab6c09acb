// Stand-in for a CameraX FutureCallback (success value or failure).
package callback;

public interface ResultCallback {
    void onSuccess(Object result);

    void onFailure(Throwable t);
}
