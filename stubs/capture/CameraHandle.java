// Stand-in for a CameraX camera handle (open state).
package capture;

public class CameraHandle {
    public boolean open;
}
