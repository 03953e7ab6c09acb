// Stand-in for the Play services ads flag registry (read a flag's current value; a flag holds its default).
package shared;

import java.util.HashMap;
import java.util.Map;

public final class FlagRegistry {
    /** Flag values by flag. */
    public static final class Flags {
        private final Map<Object, Object> overrides = new HashMap<>();

        public Object read(Object flag) {
            if (overrides.containsKey(flag)) {
                return overrides.get(flag);
            }
            return flag instanceof com.google.android.gms.internal.ads.mi.Flag ? ((com.google.android.gms.internal.ads.mi.Flag) flag).defaultValue : null;
        }

        public void set(Object flag, Object value) {
            overrides.put(flag, value);
        }
    }

    public static final FlagRegistry instance = new FlagRegistry();

    public final Flags flags = new Flags();

    private FlagRegistry() {
    }
}
