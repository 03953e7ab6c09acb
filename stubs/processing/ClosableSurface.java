// Stand-in for a CameraX surface output that can be closed.
package processing;

public interface ClosableSurface {
    void close();
}
