// Stand-in for a CameraX still-capture handler (type only).
package app.common;

public class StillCaptureHandler {
}
