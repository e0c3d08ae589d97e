/*
 * Forwards inbox clicks and message views to the tracker as two separate events. Each event
 * carries the caller's tracking key, unchanged, under the name attribute.
 */
package inbox.analytics

import app.analytics.Tracker

internal class InboxAnalyticsTracker(
    private val tracker: Tracker,
) : InboxAnalytics {
    override fun trackInboxItemClicked(trackingKey: String) {
        tracker.trackEvent(
            eventName = "inbox_item_clicked",
            events = mapOf("name" to trackingKey)
        )
    }

    override fun trackInboxMessageViewed(trackingKey: String) {
        tracker.trackEvent(
            eventName = "inbox_view_message",
            events = mapOf("name" to trackingKey)
        )
    }

    private companion object
}
