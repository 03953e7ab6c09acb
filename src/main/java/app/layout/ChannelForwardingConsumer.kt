/*
 * Consumer whose mode picks its behaviour: a nonzero mode forwards each value to a
 * WindowLayoutInfo channel, while mode 0 only casts its inputs.
 */
package app.layout

import androidx.core.util.Consumer
import androidx.window.layout.WindowLayoutInfo
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel

class ChannelForwardingConsumer(
    val target: Any,
    val mode: Int
) : Consumer<Any?> {

    override fun accept(t: Any?) {
        when (mode) {
            0 -> {
                target as UpdateReceiver
                t as Update
                // This mode has no handler body and always fails.
                throw NullPointerException()
            }

            else -> {
                val channel: SendChannel<WindowLayoutInfo> = target as Channel<WindowLayoutInfo>
                // trySend does not suspend; if the channel is full or closed, the value is dropped
                // and the result is ignored.
                channel.trySend(t as WindowLayoutInfo)
            }
        }
    }
}
