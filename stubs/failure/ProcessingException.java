// Stand-in for the ML Kit MlKitException.
package failure;

public class ProcessingException extends Exception {
    public ProcessingException(String message) {
        super(message);
    }
}
