// Stand-in for com.google.firebase.encoders.EncodingException under the name the code uses.
package encoders;

public class EncoderException extends RuntimeException {
    public EncoderException(String message) {
        super(message);
    }

    public EncoderException(String message, Throwable cause) {
        super(message, cause);
    }
}
