// Stand-in for a CameraX camera quirk (marker).
package camerax;

public interface CameraQuirk {
}
