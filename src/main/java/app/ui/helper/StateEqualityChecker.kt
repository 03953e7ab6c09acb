/*
 * True only when the new state is the same instance as the held one, and the held state is neither
 * DaoHolder nor AllowClickListener.
 */
package app.ui.helper

class StateEqualityChecker(private val current: DataStoreState) : suspend (DataStoreState) -> Boolean {
    override suspend fun invoke(p1: DataStoreState): Boolean {
        val newData = p1
        return (current !is DaoHolder && current !is AllowClickListener) && newData === current
    }
}
