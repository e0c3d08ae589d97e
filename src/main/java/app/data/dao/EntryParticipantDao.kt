/*
 * Abstract suspend insert, bulk insert and delete for entry–participant crossref rows; the bodies
 * come from a subclass.
 */
package app.data.dao

import app.database.crossref.DatabaseEntriesParticipantCrossRef

/**
 * Inserts and deletes DatabaseEntriesParticipantCrossRef rows.
 */
internal abstract class EntryParticipantDao {
    abstract suspend fun insert(entry: DatabaseEntriesParticipantCrossRef): Long

    abstract suspend fun insertAll(entries: List<@JvmWildcard DatabaseEntriesParticipantCrossRef>): List<Long>

    abstract suspend fun delete(entry: DatabaseEntriesParticipantCrossRef): Int
}
