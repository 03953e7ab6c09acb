// Stand-in for a DataStore file-serializer interface merged into CallbackDispatcher: apply one input, return a value.
package app.common

interface FileDataStore {
    fun apply(input: Any?): Any?
}
