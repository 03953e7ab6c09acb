// Stand-in for the gms firelog logging client made from its options.
package app.util3;

public class LoggingClient {
    public final Object options;

    public LoggingClient(Object options) {
        this.options = options;
    }
}
