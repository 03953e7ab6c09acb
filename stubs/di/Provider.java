// Stand-in for the Firebase components Provider interface (get).
package di;

public interface Provider {
    Object get();
}
