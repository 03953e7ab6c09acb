// Stand-in for the CameraX table of quirks that apply to this device (none are registered here).
package quirk;

import java.util.HashMap;
import java.util.Map;

public final class DeviceQuirks {
    public static final Map<Class<?>, Object> quirks = new HashMap<>();

    private DeviceQuirks() {
    }
}
