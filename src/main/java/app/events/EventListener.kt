/*
 * Takes each event only as a bare name string for tracking.
 */
package app.events

interface EventListener {

    fun trackEvent(eventName: String)
}
