/*
 * Immutable value holding one session's identifier, compared by content.
 */
package app.session

data class SessionDetails(
    val sessionId: String,
)
