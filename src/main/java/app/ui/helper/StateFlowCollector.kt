/*
 * Collector with two modes chosen by kind. Kind 0 unwraps each DataStoreState for the downstream
 * collector held in target. A DaoHolder forwards its value, while failed and closed states rethrow
 * their stored error. Any other state ends collection with an exception. Every other kind stores
 * each ValueBox into the ValueHolder's latestValue.
 */
package app.ui.helper

import kotlinx.coroutines.flow.FlowCollector
import values.ValueBox
import values.ValueHolder

class StateFlowCollector(private val target: Any?, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (kind == 0) {
            val collector = target as FlowCollector<Any?>
            val current = value as DataStoreState
            if (current is ReadFailedState) {
                throw current.error
            }

            if (current is AllowClickListener) {
                throw current.error
            }

            if (current !is DaoHolder) {
                if (current is UninitializedState) {
                    // Collection should never see the uninitialized state, so reaching it is
                    // treated as an internal error.
                    throw IllegalStateException("This is a bug in DataStore. Please file a bug at: ${"https://issuetracker.google.com/issues/new?component=907884&template=1466542"}")
                }
                throw NoWhenBranchMatchedException()
            }

            val state = current as DaoHolder
            collector.emit(state.value)
        } else {
            val box = value as ValueBox
            (target as ValueHolder).latestValue.set(box)
        }
    }
}
