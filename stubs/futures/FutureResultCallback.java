// Stand-in for a CameraX/Guava FutureCallback (success or failure).
package futures;

public interface FutureResultCallback {
    void onSuccess(Object result);

    void onFailure(Throwable t);
}
