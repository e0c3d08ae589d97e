/*
 * Implements the not-found callbacks by forwarding each one to the analytics tracker: showing the
 * screen is recorded as a screen view tagged with the current screen category, and each button tap
 * as a click event under its own fixed name.
 */
package app.alvilin

import app.analytics.Tracker
import screen.GetCurrentScreenCategory

class QuadaTraNotFoundTracker(
    private val tracker: Tracker,
    private val getCurrentScreenCategory: GetCurrentScreenCategory
) : QuadaTraNotFoundCallbacks {

    /**
     * If no current screen category is available, the category is passed as null.
     */
    override fun reportNotFound() {
        tracker.trackScreen(
            screenName = "Import Booking - Not Found",
            screenCategory = getCurrentScreenCategory()?.name,
        )
    }

    override fun onHelpClicked() {
        tracker.trackButtonClick("import_booking_not_found_help")
    }

    override fun onChatClicked() {
        tracker.trackButtonClick("import_booking_not_found_chat")
    }

    override fun onRetryClicked() {
        tracker.trackButtonClick("import_booking_not_found_retry")
    }

    companion object
}
