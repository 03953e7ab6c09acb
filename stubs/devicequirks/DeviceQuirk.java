// Stand-in for a CameraX device quirk (marker).
package devicequirks;

public interface DeviceQuirk {
}
