package app.ui.handlers

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(private val kind: Int, private val function: (Nothing) -> Any?): Observer<T>,FunctionAdapter {
    // The function may take any supertype of T (a (Any?) -> Unit handler, say), so it is called through a cast.
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(t: T) {
        (function as (T) -> Any?).invoke(t)
    }

    override fun hashCode(): Int = function.hashCode()

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality and hash follow the wrapped function, not kind, so two wrappers around one function
     * count as the same observer.
     */
    override fun equals(other: Any?): Boolean = when {
        other is Observer<*> && other is FunctionAdapter -> function== other.getFunctionDelegate()
        else -> false
    }
}
