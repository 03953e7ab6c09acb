/*
 * Routes store messages. A session message starts the first read, retries a failed read or is
 * refused once the store is closed. An update message goes to FileDataStore.handleUpdate, and any
 * other message is ignored.
 */
package app.ui.helper

class MessageHandler(private val store: FileDataStore) : suspend (ActionClickListener) -> Unit {
    override suspend fun invoke(p1: ActionClickListener) {
        val msg = p1
        if (msg is AppSession) {
            // The cast throws ClassCastException if the state flow holds something that is not a
            // DataStoreState.
            val currentData = store.state.value as DataStoreState
            // A loaded DaoHolder needs no read, so the message is dropped.
            if (currentData !is DaoHolder) {
                if (currentData is ReadFailedState) {
                    // Only retry the read that failed for this message
                    if (currentData === msg.lastState) {
                        store.readAndInitialize()
                    }
                } else if (currentData == UninitializedState) {
                    store.readAndInitialize()
                } else if (currentData is AllowClickListener) {
                    // AllowClickListener is the state set when the store closes with an error
                    // (UiCallback kind 0), so no new read may start from it.
                    throw IllegalStateException("Can't read in final state.")
                }
            }
        } else if (msg is PauseTimeoutTask) {
            FileDataStore.handleUpdate(store, msg)
        }
    }
}
