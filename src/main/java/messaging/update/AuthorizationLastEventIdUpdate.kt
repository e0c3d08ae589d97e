/*
 * Pairs an authentication flag with the last event identifier string.
 */
package messaging.update

internal data class AuthorizationLastEventIdUpdate(
    val isAuthenticated: Boolean,
    val lastEventId: String
)
