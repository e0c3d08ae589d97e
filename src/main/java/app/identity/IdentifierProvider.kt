package app.identity

import java.util.UUID

/**
 * Suspends while fetching. A null result means no UUID is returned.
 */
interface IdentifierProvider {
    suspend fun fetchUuid(): UUID?
}
