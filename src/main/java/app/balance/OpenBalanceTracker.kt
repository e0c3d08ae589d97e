/*
 * Reports open-balance state as one open_balance analytics event, turning the four flags into a
 * type and a details string.
 */
package app.balance

import app.analytics.Tracker

class OpenBalanceTracker(private val tracker: Tracker) : OpenBalanceReporter {

    companion object {
        private fun buildTrackingProperties(
            containsOpenBalance: Boolean,
            isguaranteed: Boolean,
            hasNextStep: Boolean,
            checkinIsOpen: Boolean
        ): Map<String, String> {
            // isguaranteed outranks containsOpenBalance: (true, true) gives guarantee, (false,
            // true) gives pay, and (false, false) gives paid.
            val type = if (isguaranteed) "guarantee" else if (containsOpenBalance) "pay" else "paid"
            // Combines the two remaining flags; for example, open check-in with no next step gives
            // checkInOpen / nextStepUnavailable.
            val details = buildString {
                append(if (checkinIsOpen) "checkInOpen" else "checkInClosed")
                append(" / ")
                append(if (hasNextStep) "nextStepAvailable" else "nextStepUnavailable")
            }
            return mapOf(
                "type" to type,
                "details" to details
            )
        }
    }

    override fun report(
        containsOpenBalance: Boolean,
        isguaranteed: Boolean,
        hasNextStep: Boolean,
        checkinIsOpen: Boolean
    ) {
        tracker.trackEvent(
            "open_balance",
            buildTrackingProperties(containsOpenBalance, isguaranteed, hasNextStep, checkinIsOpen)
        )
    }
}
