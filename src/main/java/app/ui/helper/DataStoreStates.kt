package app.ui.helper

import kotlinx.coroutines.CompletableDeferred
import kotlin.coroutines.CoroutineContext

// States and messages of FileDataStore (DataStore's single-process store under the names the code uses).

/** What the store currently holds. */
abstract class DataStoreState

/** Nothing read yet. */
object UninitializedState : DataStoreState()

/** The data read or last written. */
class DaoHolder(val value: Any?) : DataStoreState()

/** The last read failed with error; the next read tries again. */
class ReadFailedState(val error: Throwable) : DataStoreState()

/** The store is closed; error says why. */
class AllowClickListener(val error: Throwable) : DataStoreState()

/** A message to the store's actor. */
abstract class ActionClickListener

/** Asks for a read when the state is still lastState. */
class AppSession(val lastState: DataStoreState?) : ActionClickListener()

/** Asks for an update: transform the current value and complete completion with the result. */
class PauseTimeoutTask(
    val transform: suspend (Any?) -> Any?,
    val completion: CompletableDeferred<Any?>,
    val lastState: DataStoreState?,
    val callerContext: CoroutineContext,
) : ActionClickListener()
