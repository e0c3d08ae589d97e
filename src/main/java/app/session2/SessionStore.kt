package app.session2

import kotlinx.coroutines.flow.Flow

/**
 * Interface for storing and retrieving session data.
 */
interface SessionStore {
    /**
     * @return Flow emitting session events
     */
    fun getSessionEvents(): Flow<String>

    /**
     * @return Flow emitting active session IDs
     */
    fun getActiveSessionIds(): Flow<String>

    /**
     * Saves a session to storage.
     * @param sessionId The ID of the session to save
     */
    suspend fun saveSession(sessionId: String)

    /**
     * Removes a session from storage.
     * @param sessionId The ID of the session to remove
     */
    suspend fun removeSession(sessionId: String)
}
