/*
 * Carries the values a cancel dialog shows; of the three button texts, only the secondary one
 * can't be null.
 */
package checkin.cancelDialog

import app.booking.cancellation.CancellationDisqualifier

data class CheckinOverviewCancelDialogDisplay(
        val title: String,
        val body: String,
        val amount: String?,
        val amountValue: String?,
        val disqualifier: CancellationDisqualifier?,
    val primaryButtonText: String?,
    val secondaryButtonText: String,
    val tertiaryButtonText: String?,
    val initialMessage: String?
)
