package app.ui.helper

import kotlinx.coroutines.flow.MutableStateFlow
import java.io.File

/**
 * A file-backed data store (DataStore's single-process store under the name the code uses): read
 * turns the file's bytes into a value, write turns a value back into bytes.
 */
class FileDataStore(
    val file: File,
    private val read: (ByteArray?) -> Any?,
    private val write: (Any?) -> ByteArray,
) {
    val state = MutableStateFlow<DataStoreState>(UninitializedState)

    /** Reads the file into the state; a failure is kept as ReadFailedState. */
    suspend fun readAndInitialize() {
        state.value = try {
            DaoHolder(read(if (file.exists()) file.readBytes() else null))
        } catch (e: Exception) {
            ReadFailedState(e)
        }
    }

    companion object {
        @JvmField val activeFilesLock = Any()
        @JvmField val activeFiles = HashSet<String>()

        /** Applies an update message: the new value is written, held and handed to the caller. */
        @JvmStatic
        suspend fun handleUpdate(store: FileDataStore, msg: PauseTimeoutTask) {
            try {
                var current = store.state.value
                if (current !is DaoHolder && current !is AllowClickListener) {
                    store.readAndInitialize()
                    current = store.state.value
                }
                if (current is ReadFailedState) throw current.error
                if (current is AllowClickListener) throw current.error
                val newValue = msg.transform((current as DaoHolder).value)
                if (newValue != current.value) {
                    store.file.parentFile?.mkdirs()
                    store.file.writeBytes(store.write(newValue))
                    store.state.value = DaoHolder(newValue)
                }
                msg.completion.complete(newValue)
            } catch (e: Throwable) {
                msg.completion.completeExceptionally(e)
            }
        }
    }
}
