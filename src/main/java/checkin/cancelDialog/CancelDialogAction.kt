/*
 * Pairs a button slot with an optional cancellation disqualifier and chat message.
 */
package checkin.cancelDialog

import app.booking.cancellation.CancellationDisqualifier

data class CancelDialogAction(
        val buttonAction: ButtonAction,
        val disqualifier: CancellationDisqualifier?,
        val chatMessage: String?
)
