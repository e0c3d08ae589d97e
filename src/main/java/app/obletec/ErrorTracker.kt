/*
 * Sends flow errors to the analytics tracker as a "flow_error" event whose "category" names the
 * failing flow (keycard, general or passport) and whose "message" is the throwable's message. All
 * three report methods build the same two-entry map; when the throwable has no message, a fixed
 * placeholder is sent instead.
 */
package app.obletec

import app.analytics.Tracker

class ErrorTracker(
    private val tracker: Tracker
): FlowErrorTracking {

    override fun reportKeycardError(error: Throwable) {
        tracker.trackEvent(
            "flow_error",
            mapOf(
                "category" to "keycard",
                "message" to (error.message?.sanitizeEventMessage()
                    ?: "unkown error")
            )
        )
    }

    override fun reportGeneralError(error: Throwable) {
        tracker.trackEvent(
            "flow_error",
            mapOf(
                "category" to "general",
                "message" to (error.message?.sanitizeEventMessage()
                    ?: "unkown error")
            )
        )
    }

    override fun reportPassportError(error: Throwable) {
        tracker.trackEvent(
            "flow_error",
            mapOf(
                "category" to "passport",
                "message" to (error.message?.sanitizeEventMessage()
                    ?: "unkown error")
            )
        )
    }

    /**
     * Double quotes and colons become spaces, so a message a:"b" is sent as "a  b ". This runs
     * only on a non-null message.
     */
    private fun String.sanitizeEventMessage(): String = this.replace("\"", " ").replace(":", " ")

    companion object
}
