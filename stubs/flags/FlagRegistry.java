// Stand-in for the Play services ads flag registry as read through its reader (a flag holds its default).
package flags;

import java.util.HashMap;
import java.util.Map;

import com.google.android.gms.internal.ads.hi;

public final class FlagRegistry {
    /** Reads flag values. */
    public static final class Reader {
        /** Values set for flags; a flag without one reads as its default. */
        public final Map<Object, Object> values = new HashMap<Object, Object>() {
            @Override
            public Object get(Object flag) {
                if (containsKey(flag)) {
                    return super.get(flag);
                }
                return flag instanceof hi ? ((hi) flag).defaultValue : null;
            }
        };

        public Object get(Object flag) {
            return values.get(flag);
        }
    }

    public static final FlagRegistry instance = new FlagRegistry();
    public static final FlagRegistry INSTANCE = instance;

    public final Reader reader = new Reader();
    public final Map<Object, Object> values = reader.values;

    private FlagRegistry() {
    }
}
