/*
 * Lets callers watch a session-expired flag as a flow and set it.
 */
package app.authentication

import kotlinx.coroutines.flow.Flow

interface SessionExpiryHandler {
    fun observeSessionExpired(): Flow<Boolean>
    suspend fun setSessionExpired(sessionExpired: Boolean)
}
