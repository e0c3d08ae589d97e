/*
 * Implements UpsertOperations directly, so ParticipantMenuItem gets insertEntry but no inherited
 * upsert.
 */
package app.database.dao

import entities.ParticipantMenuItem

internal abstract class EntryInsertDao : UpsertOperations<ParticipantMenuItem> {
    abstract suspend fun insertEntry(obj: ParticipantMenuItem): Long
}
