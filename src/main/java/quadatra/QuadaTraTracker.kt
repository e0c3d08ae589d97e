/*
 * Reports the success screen of a booking import and the user's follow-up choices to analytics.
 * The screen view is tagged with the screen category that is current when it is called. Each
 * button choice is a bare event name with no parameters, sent through the tracker's bundle
 * logging. The event names are public, so other code can match against them.
 */
package quadatra

import app.analytics.Tracker
import screen.GetCurrentScreenCategory

class QuadaTraTracker(
    private val tracker: Tracker,
    private val getCurrentScreenCategory: GetCurrentScreenCategory
): QuadaTraTracking {
    companion object {
        const val EVENT_NOTIFICATIONS_ENABLE = "import_booking_success_notifications_enable"
        const val EVENT_NOTIFICATIONS_DISABLE = "import_booking_success_notifications_disable"
        const val EVENT_DETAILS = "import_booking_success_details"
        const val EVENT_CHECKIN = "import_booking_success_checkin"
        const val EVENT_DONE = "import_booking_success_done"
    }

    override fun trackImportSuccess() {
        // The category is read at call time, so it reflects the screen active then; a null
        // category is passed on as null.
        val category = getCurrentScreenCategory()
        tracker.trackScreen("Import Booking - Success", category?.value)
    }

    override fun trackNotificationsEnable() {
        tracker.logBundleEvent(EVENT_NOTIFICATIONS_ENABLE)
    }

    override fun trackDetailsView() {
        tracker.logBundleEvent(EVENT_DETAILS)
    }

    override fun trackNotificationsDisable() {
        tracker.logBundleEvent(EVENT_NOTIFICATIONS_DISABLE)
    }

    override fun trackDone() {
        tracker.logBundleEvent(EVENT_DONE)
    }

    override fun trackCheckin() {
        tracker.logBundleEvent(EVENT_CHECKIN)
    }
}
