package app.analytics

/**
 * Manages the analytics of the current app session.
 */
class TrackerSession {

    private val trackedEvents = mutableListOf<String>()

    /**
     * Returns true only on the first call for a name, and records that name. Later calls return
     * false for the life of this instance.
     */
    fun isFirstOccurrence(eventName: String): Boolean {
        val isFirst = eventName !in trackedEvents
        if (isFirst) {
            trackedEvents.add(eventName)
        }
        return isFirst
    }
}
