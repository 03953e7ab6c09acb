// Stand-in for a CameraX surface output handed to a processor (closable).
package ui;

public class UrlTask implements processing.ClosableSurface {
    public boolean closed;

    @Override
    public void close() {
        closed = true;
    }
}
