// Stand-in for the coroutine helper that runs an action (the type i_2.runAllSuspending takes).
package helper

fun interface BrowserWebViewClient {
    fun run(action: Runnable)
}
