// Stand-in for a Volley delivery callback (run after the response is delivered).
package callbacks;

public interface CompletionCallback {
    void onDelivered();
}
