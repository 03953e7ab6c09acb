// Stand-in for a CameraX use case class used as a config target (type only).
package ui;

public class ToolbarClickListener {
}
