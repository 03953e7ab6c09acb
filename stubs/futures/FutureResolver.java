// Stand-in for androidx.concurrent.futures.CallbackToFutureAdapter.Resolver under the name the code uses.
package futures;

public interface FutureResolver {
    Object attachCompleter(Completer completer);
}
