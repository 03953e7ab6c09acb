// Stand-in for a library unit-of-work interface (execute, returning the work's result).
package sync

interface Disposable {
    fun execute(): Any?
}
