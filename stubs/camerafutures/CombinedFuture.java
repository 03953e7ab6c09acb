// Stand-in for the CameraX ListFuture (its completer slot).
package camerafutures;

public class CombinedFuture {
    public futures.Completer completer;
}
