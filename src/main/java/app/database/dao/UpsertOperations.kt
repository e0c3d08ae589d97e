package app.database.dao

/**
 * UpsertBaseDao treats -1 from insert as an existing record to update.
 */
internal interface UpsertOperations<T> {

    /**
     * Inserts [obj] into the database.
     */
    suspend fun insert(obj: T): Long

    /**
     * Inserts all of [obj] into the database.
     */
    suspend fun insertAll(obj: List<T>): List<Long>

    /**
     * Updates [obj] in the database.
     */
    suspend fun update(obj: T): Int
}
