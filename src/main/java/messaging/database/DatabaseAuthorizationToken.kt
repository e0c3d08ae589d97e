/*
 * Carries a JWT, refresh token, last event ID and authentication flag together.
 */
package messaging.database

internal data class DatabaseAuthorizationToken(
  val jwt: String,
  val refreshToken: String,
  val lastEventId: String,
  val isAuthenticated: Boolean,
)
