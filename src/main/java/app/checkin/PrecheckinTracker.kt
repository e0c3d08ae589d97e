/*
 * Reports a confirmed pre-check-in to the tracker as one named event.
 */
package app.checkin

import app.analytics.Tracker

class PrecheckinTracker(
    private val tracker: Tracker
) : PrecheckinListener {
    companion object {}

    override fun trackConfirmed() {
        tracker.trackEvent("precheckin_confirmed")
    }
}
