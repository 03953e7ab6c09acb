// Stand-in for a CameraX closeable (type only).
package camera;

public interface CloseableResource {
    void close();
}
