package util;

import java.util.Map;

/** Fills the data-binding layout table two entries a call: each layout tag with its layout id. */
public final class WindowUtils {
    private WindowUtils() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void putPair(int firstId, Map map, String firstTag, int secondId, String secondTag) {
        map.put(firstTag, firstId);
        map.put(secondTag, secondId);
    }
}
