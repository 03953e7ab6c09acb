/*
 * Runs callback only while the shared flag is false, setting it first so later runs and other flag
 * holders skip.
 */
package app.openad

import kotlin.jvm.internal.Ref

class DismissOnceRunnable
    (
    private val alreadyDismissed: Ref.BooleanRef,
    private val callback: () -> Unit,
    val kind: Int,
) : Runnable {
    override fun run() {
        if (!alreadyDismissed.element) {
            alreadyDismissed.element = true
            callback()
        }
    }
}
