// Stand-in for an ML Kit client handle (the options it was made with).
package clients;

public class ClientHandle {
    public final Object options;

    public ClientHandle(Object options) {
        this.options = options;
    }
}
