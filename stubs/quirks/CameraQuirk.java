// Stand-in for a CameraX camera quirk (marker).
package quirks;

public interface CameraQuirk {
}
