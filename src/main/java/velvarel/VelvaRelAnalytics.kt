package velvarel

import app.analytics.Tracker
import app.screen.GetCurrentScreenCategory

class VelvaRelAnalytics(
    private val tracker: Tracker,
    private val getCurrentScreenCategory: GetCurrentScreenCategory,
) : VelvaRelTracker {

    override fun trackHelpOpened() {
        // The category may be null, and then the screen is tracked with no category.
        val currentScreen = getCurrentScreenCategory.getScreenCategory()
        tracker.trackScreen(
            name = "Import Booking - Need Help",
            category = currentScreen?.screenName,
        )
    }

    /**
     * The topic id goes in the "text" field, not in the button id.
     */
    override fun trackTopicExpanded(id: String) {
        tracker.trackButtonClick(
            id = "expand_topic",
            additionalData = mapOf("text" to id),
        )
    }

    override fun trackTopicCollapsed(id: String) {
        tracker.trackButtonClick(
            id = "collapse_topic",
            additionalData = mapOf("text" to id),
        )
    }

    /**
     * All expanded ids are sent as one comma-joined string, e.g. ["a", "b"] gives "a,b".
     */
    override fun trackChatStarted(expandedTopicIds: List<String>) {
        tracker.trackButtonClick(
            id = "import_booking_help_chat",
            additionalData = mapOf("text" to expandedTopicIds.joinToString(",")),
        )
    }

    companion object
}
