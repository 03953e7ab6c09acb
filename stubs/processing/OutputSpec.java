// Stand-in for a CameraX surface-processor output (type only).
package processing;

public class OutputSpec {
}
