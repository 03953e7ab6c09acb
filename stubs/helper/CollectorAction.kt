// Stand-in for the coroutine helper action that gathers the cleanups of a list into a second list.
package helper

class CollectorAction(
    private val source: List<suspend () -> Unit>,
    private val target: MutableList<suspend () -> Unit>,
    private val continuation: Any?
) : Runnable {
    override fun run() {
        target.addAll(source)
    }
}
