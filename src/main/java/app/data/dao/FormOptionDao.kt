/*
 * Abstract suspend calls for form option crossref rows; a subclass supplies the bodies, and
 * callers need a coroutine.
 */
package app.data.dao

import app.database.crossref.DatabaseFormOptionItemCrossRef

/**
 * Inserts and deletes DatabaseFormOptionItemCrossRef rows.
 */
internal abstract class FormOptionDao {
    abstract suspend fun insert(entry: DatabaseFormOptionItemCrossRef): Long

    abstract suspend fun insertAll(entries: List<@JvmWildcard DatabaseFormOptionItemCrossRef>): List<Long>

    abstract suspend fun delete(entry: DatabaseFormOptionItemCrossRef): Int
}
