/*
 * Reports steps of the import-booking flow to the shared Tracker as the AddReservationTracker
 * implementation. Clicks become bundle events with fixed import_booking names. The three viewed
 * screens (hotel code, name and booking code) are sent as screens together with the current screen
 * category's name.
 */
package app.quadatra

import app.analytics.Tracker
import screen.GetCurrentScreenCategory

class QuadaTraTracker(
    private val tracker: Tracker,
    private val getCurrentScreenCategory: GetCurrentScreenCategory,
) : AddReservationTracker {
    override fun trackBookingCodeHelpClicked() {
        tracker.logBundleEvent("import_booking_code_help")
    }

    /**
     * The category is read at call time. Its name becomes null when GetCurrentScreenCategory
     * returns null, and that null is passed as the category.
     */
    override fun trackHotelCodeViewed() {
        tracker.trackScreen(
            "Import Booking - Hotel Code",
            getCurrentScreenCategory()?.name
        )
    }

    override fun trackHotelContinueClicked() {
        tracker.logBundleEvent("import_booking_hotel_continue")
    }

    override fun trackNameViewed() {
        tracker.trackScreen(
            "Import Booking - Name",
            getCurrentScreenCategory()?.name
        )
    }

    override fun trackBookingCodeViewed() {
        tracker.trackScreen(
            "Import Booking - Booking Code",
            getCurrentScreenCategory()?.name
        )
    }

    override fun trackBookingCodePasteClicked() {
        tracker.logBundleEvent("import_booking_code_paste")
    }

    override fun trackBookingCodeContinueClicked() {
        tracker.logBundleEvent("import_booking_code_continue")
    }

    override fun trackBookingCodeEmailClicked() {
        tracker.logBundleEvent("import_booking_code_email")
    }

    override fun trackNameContinueClicked() {
        tracker.logBundleEvent("import_booking_name_continue")
    }

    companion object
}
