// Stand-in for Volley's ResponseDeliveryRunnable: marks the request done and runs the callback.
package tasks;

import callbacks.CompletionCallback;
import network.Response;
import v2.NetworkRequest;

public class DeliveryRunnable implements Runnable {
    public final NetworkRequest request;
    public final Response response;
    public final int kind;
    public final CompletionCallback callback;

    public DeliveryRunnable(NetworkRequest request, Response response, int kind, CompletionCallback callback) {
        this.request = request;
        this.response = response;
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Unlike Volley, skips cancel check and delivery; marker follows error, not intermediate.
        request.addMarker(response.error == null ? "done" : "intermediate-response");
        if (callback != null) {
            callback.onDelivered();
        }
    }
}
