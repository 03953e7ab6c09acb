// Stand-in for a future completer (type only: complete with a value or fail).
package concurrent;

public interface FutureCompleter {
    void complete(Object value);

    void fail(Throwable error);
}
