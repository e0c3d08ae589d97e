/*
 * Declares suspend calls for crossref rows that a subclass implements, so callers must run them
 * inside a coroutine.
 */
package app.data.dao

import app.database.crossref.DatabaseConversationEntryParticipantCrossRef

/**
 * Inserts and deletes DatabaseConversationEntryParticipantCrossRef rows.
 */
internal abstract class ConversationEntryDao {
    abstract suspend fun insert(entry: DatabaseConversationEntryParticipantCrossRef): Long

    abstract suspend fun insertAll(entries: List<@JvmWildcard DatabaseConversationEntryParticipantCrossRef>): List<Long>

    abstract suspend fun delete(entry: DatabaseConversationEntryParticipantCrossRef): Int
}
