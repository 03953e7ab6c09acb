// Stand-in for a CameraX surface processor (marker).
package processing;

public interface FrameProcessor {
}
