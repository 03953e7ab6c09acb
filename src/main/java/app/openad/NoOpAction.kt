package app.openad

/**
 * Completion action for callers that must pass one but need nothing done.
 */
object NoOpAction : () -> Unit {
    override fun invoke() {
        // no-op aka nothing
    }
}
