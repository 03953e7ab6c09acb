/*
 * Takes a message and an optional Throwable. An update message's completion is failed with that
 * Throwable, or with a CancellationException when it is null. Other messages are ignored.
 */
package app.ui.helper

import kotlinx.coroutines.CancellationException

object UpdateCompletionHandler : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        val msg = p1 as ActionClickListener
        val value = p2 as Throwable?
        if (msg is PauseTimeoutTask) {
            msg.completion.completeExceptionally(
                value ?: CancellationException("DataStore scope was cancelled before updateData could complete")
            )
        }
    }
}
