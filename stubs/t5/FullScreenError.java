// Stand-in for Play services ads' show error (obfuscated t5 name): why a full-screen ad could not be shown.
package t5;

public class FullScreenError {
    public final int code;
    public final String message;

    public FullScreenError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
