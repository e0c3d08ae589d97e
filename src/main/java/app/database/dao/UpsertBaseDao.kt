package app.database.dao

/**
 * Upsert relies on insert returning -1 for a row it did not add.
 */
internal abstract class UpsertBaseDao<T> : UpsertOperations<T> {

    /**
     * Inserts [obj] but if the record already exists, then an update will happen instead.
     */
    open suspend fun upsert(obj: T): Long {
        // Insert and return the "standard" result
        val returnValue = insert(obj)

        // Then use that return value to check whether we need to update
        return shouldUpdate(obj, returnValue)
    }

    /**
     * Inserts list of [obj] but if any those records already exists, then an update will happen instead.
     */
    open suspend fun upsertAll(obj: List<T>): List<Long> {
        // Insert and retrieve list of "standard" results
        val returnValue = insertAll(obj).toMutableList()

        // Results line up with obj by index, so insertAll must return one value per item, in
        // order.
        for ((index, item) in returnValue.withIndex()) {
            // Then use that return value to check whether we need to update
            returnValue[index] = shouldUpdate(obj[index], item)
        }

        return returnValue
    }

    /**
     * Returns [returnValue] if the insertion succeeded.
     * Otherwise updates [obj] and returns 0.
     */
    private suspend fun shouldUpdate(obj: T, returnValue: Long): Long {
        // If it fails, it always indicates -1
        if (returnValue != -1L) return returnValue
        // The update count is discarded; callers see 0 for an updated record and the insert result
        // otherwise.
        update(obj)
        return 0L
    }
}
