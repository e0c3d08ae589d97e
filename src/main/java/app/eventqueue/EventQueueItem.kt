/*
 * One queued event: its name and string parameters, as stored and returned by EventQueue.
 */
package app.eventqueue

data class EventQueueItem(
    val name: String,
    val params: Map<String, String>
)
