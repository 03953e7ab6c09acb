// Stand-in for the concurrent-futures-ktx bridge from a Deferred's completion to a completer.
package completion

import futures.Completer
import kotlinx.coroutines.Deferred
import java.util.concurrent.CancellationException

class FutureCompletion(val kind: Int, val completer: Completer, val deferred: Deferred<*>) : (Throwable?) -> Unit {
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    override fun invoke(cause: Throwable?) {
        when {
            cause == null -> completer.set(deferred.getCompleted())
            cause is CancellationException -> completer.setCancelled()
            else -> completer.setException(cause)
        }
    }
}
