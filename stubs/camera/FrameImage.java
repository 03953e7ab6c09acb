// Stand-in for a CameraX image frame (type only).
package camera;

public class FrameImage {
}
