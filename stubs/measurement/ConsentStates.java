// Stand-in for the measurement consent parser of a single character ('1' granted, '0' denied).
package measurement;

import java.util.EnumMap;

public final class ConsentStates {
    private ConsentStates() {
    }

    public static ConsentState fromChar(char c) {
        EnumMap<ConsentType, Boolean> map = new EnumMap<>(ConsentType.class);
        if (c == '1' || c == '0') {
            map.put(ConsentType.AD_STORAGE, c == '1');
        }
        return new ConsentState(map, 100);
    }
}
