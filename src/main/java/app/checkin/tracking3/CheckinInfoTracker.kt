/*
 * Forwards each reported check-in flag to the tracker as a checkin_more_info event, with the flag
 * as text under details; toString on a null flag sends "null".
 */
package app.checkin.tracking3

import app.analytics.Tracker

class CheckinInfoTracker(
    private val tracker: Tracker
) : CheckinInfoListener {
    override fun reportCheckinInfo(checkinIsOpen: Boolean?) {
        tracker.trackEvent("checkin_more_info", mapOf(
            "details" to checkinIsOpen.toString()
        ))
    }

    companion object
}
