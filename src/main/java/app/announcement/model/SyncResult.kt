/*
 * Holds a sync duration and any exception, which defaults to null.
 */
package app.announcement.model

data class SyncResult(
    val duration: Long,
    val exception: Throwable? = null
)
