// Stand-in for the concurrent-futures-ktx holder of the future bridged from a coroutine.
package tasks;

public class FutureHolder {
    public final futureutils.SettableFuture future = new futureutils.SettableFuture();
}
