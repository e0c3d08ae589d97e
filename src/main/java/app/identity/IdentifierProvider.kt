package app.identity

import java.util.UUID

/**
 * Suspends while fetching.
 */
interface IdentifierProvider {
    suspend fun fetchUuid(): UUID
}
