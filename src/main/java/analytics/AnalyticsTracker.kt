package analytics

/**
 * Times the app's start: markStart sets the moment the start began, and recordEvent reports an
 * event with the time passed since then.
 */
interface AnalyticsTracker {
    fun markStart()
    fun recordEvent(eventName: String)
}
