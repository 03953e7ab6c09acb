// Stand-in for a Volley response (result or error).
package network;

public class Response {
    public final Object result;
    public final Exception error;

    public Response(Object result, Exception error) {
        this.result = result;
        this.error = error;
    }
}
