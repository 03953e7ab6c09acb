// Stand-in for the CameraX DeviceQuirks registry (quirks of this device by type).
package devicequirks;

import java.util.LinkedHashSet;
import java.util.Set;

public final class DeviceQuirks {
    /** The device's quirks. */
    public static final class Quirks {
        private final Set<Object> all = new LinkedHashSet<>();

        public void add(Object quirk) {
            all.add(quirk);
        }

        /** Every quirk that is an instance of type. */
        public LinkedHashSet<Object> b(Class<?> type) {
            LinkedHashSet<Object> out = new LinkedHashSet<>();
            for (Object q : all) {
                if (type.isInstance(q)) {
                    out.add(q);
                }
            }
            return out;
        }
    }

    public static final Quirks quirks = new Quirks();

    private DeviceQuirks() {
    }
}
