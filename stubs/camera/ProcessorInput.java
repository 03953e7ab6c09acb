// Stand-in for a CameraX surface-processor input (type only).
package camera;

public class ProcessorInput {
}
