/*
 * A shared no-op callback for Boolean results, which it discards.
 */
package app.menu

object IgnoreBooleanLambda : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {}
}
