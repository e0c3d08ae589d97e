/*
 * Defines a storage for analytics entries whose subclasses supply the writes, deletes, status
 * updates and page reads. The base class adds process-id creation and two read shortcuts.
 * getEntries delegates to getEntryBatch, which delegates to getEntriesPage with state fixed at 1.
 * The shared methods are synchronized on the store instance.
 */
package app.analytics3

import android.os.SystemClock
import app.analyticsconfig.StoreOptions

abstract class AnalyticEntryStore(val options: StoreOptions) {
    /**
     * The id is created and assigned under one lock, so another synchronized call on this store
     * cannot run between the two steps.
     */
    @Synchronized
    fun createProcessId(entryType: String): String {
        val processId = "proc-${SystemClock.elapsedRealtime()}"
        assignProcessId(processId, entryType)
        return processId
    }

    abstract fun assignProcessId(processId: String, entryType: String)

    abstract fun insertEntry(type: String, content: String, metaData: String?): Long

    abstract fun insertEntries(entries: List<AnalyticEntry>)

    abstract fun deleteEntries(entries: List<AnalyticEntry>)

    /**
     * Reads only the first page, from offset 0 up to options.limit entries.
     */
    @Synchronized
    fun getEntries(
        processId: String,
        entryType: String,
    ): List<AnalyticEntry> = getEntryBatch(processId, entryType, 0, options.limit)

    /**
     * Passes state 1 to getEntriesPage, so callers of either shortcut only ever receive entries in
     * that state.
     */
    @Synchronized
    fun getEntryBatch(
        processId: String,
        entryType: String,
        offset: Int,
        limit: Int,
    ): List<AnalyticEntry> = getEntriesPage(processId, entryType, 1, offset, limit)

    abstract fun getEntriesPage(
        processId: String,
        entryType: String,
        state: Int,
        offset: Int,
        limit: Int,
    ): List<AnalyticEntry>

    abstract fun updateStatus(entries: List<AnalyticEntry>, status: Int)

    abstract fun clearAll()
}
