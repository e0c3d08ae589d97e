/*
 * Turns each micro feedback callback into one analytics event on the injected tracker, always
 * sending the feedback id as "details", its category and the question text.
 */
package app.feedback

import app.analytics.Tracker

class ElteRexTracker(private val tracker: Tracker) : ElteRexReporter {
    override fun sendFeedback(id: String, type: String, question: String, stars: Int, sendType: String) {
        // The rating becomes a string so that every value in the map is a String, and sendType is
        // sent as "source".
        tracker.trackEvent(
            "micro_feedback",
            mapOf(
                "details" to id,
                "category" to type,
                "value" to stars.toString(),
                "text" to question,
                "source" to sendType
            )
        )
    }

    /**
     * Shown and dismissed events carry no rating or source, only the id, the category and the
     * text.
     */
    override fun onFeedbackShown(id: String, type: String, question: String) {
        tracker.trackEvent(
            "micro_feedback_shown",
            mapOf(
                "details" to id,
                "category" to type,
                "text" to question
            )
        )
    }

    override fun onFeedbackDismissed(id: String, type: String, question: String) {
        tracker.trackEvent(
            "micro_feedback_dismissed",
            mapOf(
                "details" to id,
                "category" to type,
                "text" to question
            )
        )
    }

    companion object
}
