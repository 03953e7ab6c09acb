// Stand-in for the measurement consent source (where a consent setting came from), with one-character codes.
package measurement;

public enum ConsentSource {
    UNSET('0'), REMOTE_DEFAULT('1'), REMOTE_DELEGATION('2'), MANIFEST('3'), INITIALIZATION('4'), API('5'), CHILD_ACCOUNT('6'), TCF('7');

    private final char code;

    ConsentSource(char code) {
        this.code = code;
    }

    public static char toCode(ConsentSource source) {
        return source.code;
    }

    public static ConsentSource fromCode(char code) {
        for (ConsentSource s : values()) {
            if (s.code == code) {
                return s;
            }
        }
        return UNSET;
    }
}
