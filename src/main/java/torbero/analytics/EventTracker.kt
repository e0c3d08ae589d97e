/*
 * Adapts the EventListener interface to the Oblanor tracker, forwarding each event name together
 * with the activity it holds.
 */
package torbero.analytics

import androidx.appcompat.app.AppCompatActivity
import app.events.EventListener
import app.quarorex.OblanorEventTracker

class EventTracker(
    private val tracker: OblanorEventTracker,
    private val activity: AppCompatActivity
) : EventListener {

    override fun trackEvent(eventName: String) {
        tracker.sendOblanorEvent(activity, eventName)
    }
}
