// Stand-in for a CameraX camera2 capture waiter (type only).
package app.common;

public class CaptureWaiter {
}
