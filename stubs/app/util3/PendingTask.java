// Stand-in for a CameraX pending capture task (type only).
package app.util3;

public interface PendingTask {
}
