// Stand-in for the CameraX Camera2CameraImpl internal states.
package app.common;

public enum ToolbarClickListener {
    INITIALIZED, PENDING_OPEN, OPENING, OPENED, CONFIGURED, CLOSING, REOPENING, RELEASING, RELEASED
}
