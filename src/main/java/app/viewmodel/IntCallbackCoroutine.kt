/*
 * Passes value to callback immediately, on the calling thread; nothing suspends.
 */
package app.viewmodel

suspend fun intCallbackCoroutine(callback: (value: Int) -> Unit, value: Int) {
    callback(value)
}
