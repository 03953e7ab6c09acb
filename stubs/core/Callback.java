// Stand-in for a library callback interface that can be cleared.
package core;

public interface Callback {
    void clear();
}
