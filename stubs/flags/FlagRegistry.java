// Stand-in for the Play services ads flag registry as read through its reader (a flag holds its default).
package flags;

import java.util.HashMap;
import java.util.Map;

import com.google.android.gms.internal.ads.hi;

public final class FlagRegistry {
    /** Reads flag values. */
    public static final class Reader {
        public final Map<Object, Object> values = new HashMap<>();

        public Object get(Object flag) {
            if (values.containsKey(flag)) {
                return values.get(flag);
            }
            return flag instanceof hi ? ((hi) flag).defaultValue : null;
        }
    }

    public static final FlagRegistry instance = new FlagRegistry();
    public static final FlagRegistry INSTANCE = instance;

    public final Reader reader = new Reader();
    public final Map<Object, Object> values = reader.values;

    private FlagRegistry() {
    }
}
