// Stand-in for a library observable source (subscribe an observer).
package reactive;

public interface Source {
    void subscribe(Observer observer);
}
