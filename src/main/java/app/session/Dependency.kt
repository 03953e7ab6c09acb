/*
 * Pairs a coroutine Mutex with an optional, replaceable click subscriber.
 */
package app.session

import kotlinx.coroutines.sync.Mutex
import app.subscriber.AllowClickListener

data class Dependency(
    val mutex: Mutex,
    var subscriber: AllowClickListener? = null,
)
