package app.analytics

import analytics2.FirebaseAnalyticsTracker
import app.events.EventListener
import app.eventqueue.RedpointAnalyticsTracker

internal class OblanorTracker(
    firebaseAnalyticsTracker: FirebaseAnalyticsTracker,
    redpointAnalyticsTracker: RedpointAnalyticsTracker,
    trackerSession: TrackerSession,
    private val sendOblanorEvent: EventListener
) : BaseTracker(
    firebaseAnalyticsTracker,
    redpointAnalyticsTracker,
    trackerSession
) {

    /**
     * Every trackEvent, trackButtonClick, trackScreen and first-time trackEventOnce call passes
     * through here. logBundleEvent does not, so bundle events never reach Oblanor. Oblanor
     * receives only the event name.
     */
    override fun dispatchEvent(eventName: String, events: Map<String, String>) {
        // Forward the event to Oblanor before dispatching it to the analytics sinks.
        sendOblanorEvent.trackEvent(eventName = eventName)
        super.dispatchEvent(eventName, events)
    }
}
