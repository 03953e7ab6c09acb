// Stand-in for Play services ads' load error (obfuscated v4 name): code and message of a failed ad load.
package v4;

public class AdError {
    public static final int ERROR_CODE_NO_FILL = 3;

    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /** The error every stand-in load reports: no ad network is reachable here. */
    public static AdError noFill() {
        return new AdError(ERROR_CODE_NO_FILL, "No ad config.");
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "AdError(" + code + ", " + message + ")";
    }
}
