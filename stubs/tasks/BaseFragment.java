// Stand-in for the Play services CancellationTokenSource (token; cancel).
package tasks;

public class BaseFragment {
    /** The token handed to cancellable work. */
    public static class Token {
        public volatile boolean cancellationRequested;
    }

    public final Token token = new Token();

    public void cancel() {
        token.cancellationRequested = true;
    }
}
