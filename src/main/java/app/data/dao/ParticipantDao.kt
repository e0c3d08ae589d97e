/*
 * Abstract suspend insert, bulk insert and delete for conversation–participant crossref rows; a
 * subclass implements them.
 */
package app.data.dao

import app.database.crossref.DatabaseConversationParticipantCrossRef

/**
 * Inserts and deletes DatabaseConversationParticipantCrossRef rows.
 */
internal abstract class ParticipantDao {
    abstract suspend fun insert(entry: DatabaseConversationParticipantCrossRef): Long

    abstract suspend fun insertAll(entries: List<@JvmWildcard DatabaseConversationParticipantCrossRef>): List<Long>

    abstract suspend fun delete(entry: DatabaseConversationParticipantCrossRef): Int
}
