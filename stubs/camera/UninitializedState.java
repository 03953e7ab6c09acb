// Stand-in for a CameraX closeable surface state (type only).
package camera;

public interface UninitializedState {
    void close();
}
