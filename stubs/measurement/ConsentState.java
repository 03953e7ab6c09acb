// Stand-in for the measurement consent settings: parsed from "G1<ad><analytics>" with '1' granted, '0' denied.
package measurement;

import java.util.EnumMap;
import java.util.Map;

public class ConsentState {
    public static final ConsentState UNINITIALIZED = new ConsentState(new EnumMap<>(ConsentType.class), 100);

    public final Map<ConsentType, Boolean> grants;
    public final int source;

    public ConsentState(Map<ConsentType, Boolean> grants, int source) {
        this.grants = grants;
        this.source = source;
    }

    public static ConsentState fromString(int source, String settings) {
        EnumMap<ConsentType, Boolean> map = new EnumMap<>(ConsentType.class);
        if (settings != null && settings.startsWith("G1")) {
            ConsentType[] types = ConsentType.values();
            for (int i = 2; i < settings.length() && i - 2 < types.length; i++) {
                char c = settings.charAt(i);
                if (c == '1') {
                    map.put(types[i - 2], true);
                } else if (c == '0') {
                    map.put(types[i - 2], false);
                }
            }
        }
        return new ConsentState(map, source);
    }

    /** Granted unless explicitly denied. */
    public boolean isGranted(ConsentType type) {
        Boolean b = grants.get(type);
        return b == null || b;
    }
}
