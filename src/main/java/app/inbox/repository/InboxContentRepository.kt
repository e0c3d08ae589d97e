/*
 * Loads InboxContentEntity records through the injected VaultService and wraps each outcome in
 * TResult; the class holds no state beyond that service.
 */
package app.inbox.repository

import app.content2.VaultService
import app.tresult.TResult
import com.ralretia.app.content.model.inbox.model.InboxContentEntity

class InboxContentRepository(
    private val vaultService: VaultService
) {
    /**
     * The id is passed as a separate argument that fills the ? placeholder in the remote_id
     * condition.
     */
    suspend fun findByRemoteId(id: String): TResult<InboxContentEntity> {
        return vaultService.fetchWhere(InboxContentEntity::class.java, "remote_id = ?", id)
    }

    suspend fun findAll(): TResult<List<InboxContentEntity>> {
        return vaultService.fetchAll(InboxContentEntity::class.java)
    }
}
