/*
 * Forwards FAQ screen views and user clicks to the analytics tracker. Screen views are named per
 * hotel code, and the two click events put the clicked item's internal name under one shared
 * detail key.
 */
package faq

import app.analytics.Tracker
import screen.ScreenCategory

private const val TRACK_DETAILS_KEY = "name"
private const val EVENT_CALL_TO_ACTION_CLICK = "faq_call_to_action_clicked"
private const val EVENT_TOPIC_EXPAND = "faq_expand_topic"

class FaqTracker(private val tracker: Tracker) : FaqTracking {
    override fun trackFaqScreen(hotelCode: String, screenCategory: ScreenCategory?) {
        // A null category passes null on to the tracker; hotel code "X1" gives the screen name
        // "FAQs - X1".
        tracker.trackScreen("FAQs - $hotelCode", screenCategory?.value)
    }

    override fun trackCallToAction(itemInternalName: String) {
        tracker.trackEvent(EVENT_CALL_TO_ACTION_CLICK, mapOf(TRACK_DETAILS_KEY to itemInternalName))
    }

    override fun trackTopicExpand(topicInternalName: String) {
        tracker.trackEvent(EVENT_TOPIC_EXPAND, mapOf(TRACK_DETAILS_KEY to topicInternalName))
    }
}
