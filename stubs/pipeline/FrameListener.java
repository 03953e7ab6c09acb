// Stand-in for a CameraX frame-update listener (type only).
package pipeline;

public interface FrameListener {
}
