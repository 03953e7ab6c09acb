// Stand-in for a CameraX device quirk carrying a value.
package quirks;

public class DeviceQuirk {
    public final Object value;

    public DeviceQuirk(Object value) {
        this.value = value;
    }
}
