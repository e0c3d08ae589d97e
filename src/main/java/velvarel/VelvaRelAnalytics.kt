/*
 * Reports import-booking help events to the shared Tracker. Opening help logs a screen tagged with
 * the current screen category. Topic and chat actions log button clicks, with topic ids carried
 * under the text key.
 */
package velvarel

import app.analytics.Tracker
import screen.GetCurrentScreenCategory

class VelvaRelAnalytics(
    private val tracker: Tracker,
    private val getCurrentScreenCategory: GetCurrentScreenCategory,
) : VelvaRelTracker {

    override fun trackHelpOpened() {
        val currentScreen = getCurrentScreenCategory()
        // When no current category is found, the screen is logged with a null category.
        tracker.trackScreen(
            screenName = "Import Booking - Need Help",
            screenCategory = currentScreen?.value,
        )
    }

    override fun trackTopicExpanded(id: String) {
        tracker.trackButtonClick(
            buttonName = "expand_topic",
            events = mapOf("text" to id),
        )
    }

    override fun trackTopicCollapsed(id: String) {
        tracker.trackButtonClick(
            buttonName = "collapse_topic",
            events = mapOf("text" to id),
        )
    }

    override fun trackChatStarted(expandedTopicIds: List<String>) {
        // Ids are comma-joined, so an empty list sends an empty string.
        tracker.trackButtonClick(
            buttonName = "import_booking_help_chat",
            events = mapOf("text" to expandedTopicIds.joinToString(",")),
        )
    }

    companion object
}
