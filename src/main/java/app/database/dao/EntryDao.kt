package app.database.dao

import androidx.paging.PagingSource
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import messaging.database.DatabaseConversationEntry
import messaging.database.DatabaseConversationEntryWithRelated
import java.util.UUID

/**
 * Implements UpsertOperations directly, so it has no upsert; only insert, insertAll and update.
 */
internal abstract class EntryDao : UpsertOperations<DatabaseConversationEntry> {
    companion object {}

    /**
     * Creates a [PagingSource] of the entries of [conversationId].
     */
    abstract fun pagingEntries(conversationId: UUID): PagingSource<Int, DatabaseConversationEntryWithRelated>

    /**
     * Updates the status of the entry [entryId].
     */
    abstract suspend fun updateStatus(entryId: String, status: ConversationEntryStatus): Int

    /**
     * Updates the entry [entryId] with an error message and an error code.
     */
    abstract suspend fun markFailed(entryId: String, errorMessage: String?, errorCode: Int?): Int

    /**
     * Returns the sort key of [entry].
     */
    abstract fun getSortKey(entry: DatabaseConversationEntry): Long


}
