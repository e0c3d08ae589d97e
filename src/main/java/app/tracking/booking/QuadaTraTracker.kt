/*
 * Reports the booking-import role-choice screen and its button clicks to Tracker, using fixed
 * names from the companion object. The screen view is tagged with the current screen category, and
 * confirm clicks carry the chosen role as extra data.
 */
package app.tracking.booking

import app.analytics.Tracker
import app.checkin4.Reservation.GuestRelation
import screen.GetCurrentScreenCategory

internal class QuadaTraTracker(
    private val tracker: Tracker,
    private val getCurrentScreenCategory: GetCurrentScreenCategory,
) : QuadaTraAnalytics {

    override fun trackChooseRole() {
        // The category may be null, in which case a null category value is passed to trackScreen.
        val category = getCurrentScreenCategory()

        tracker.trackScreen(
            SCREEN_IMPORT_BOOKING_CHOOSE_ROLE,
            category?.value,
        )
    }

    override fun trackRoleConfirm(relation: GuestRelation) {
        // Any relation other than GUEST_PRIMARY is reported as secondary_guest.
        val role = when (relation) {
            GuestRelation.GUEST_PRIMARY -> ROLE_PRIMARY_VALUE
            else -> ROLE_SECONDARY_VALUE
        }

        // The role value is sent under the "details" key.
        tracker.trackButtonClick(
            buttonName = ACTION_IMPORT_BOOKING_ROLE_CONFIRM,
            events = mapOf(DETAILS_BUTTON_DETAILS_LABEL to role),
        )
    }

    override fun trackSelectSecondary() {
        // The select clicks send only the button name, with no extra event data, unlike the
        // confirm click.
        tracker.trackButtonClick(ACTION_IMPORT_BOOKING_ROLE_SELECT_SECONDARY)
    }

    override fun trackSelectPrimary() {
        tracker.trackButtonClick(ACTION_IMPORT_BOOKING_ROLE_SELECT_PRIMARY)
    }

    companion object {
        private const val SCREEN_IMPORT_BOOKING_CHOOSE_ROLE = "Import Booking - Choose Role"
        private const val ROLE_PRIMARY_VALUE = "primary_guest"
        private const val ROLE_SECONDARY_VALUE = "secondary_guest"
        private const val ACTION_IMPORT_BOOKING_ROLE_CONFIRM = "import_booking_role_confirm"
        private const val DETAILS_BUTTON_DETAILS_LABEL = "details"
        private const val ACTION_IMPORT_BOOKING_ROLE_SELECT_SECONDARY = "import_booking_role_select_secondary"
        private const val ACTION_IMPORT_BOOKING_ROLE_SELECT_PRIMARY = "import_booking_role_select_primary"
    }
}
