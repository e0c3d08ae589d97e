package checkin.keycard

import app.checkin4.ReservationDetails

private suspend fun CheckinKeyCardViewModel.retryKeyCardCollector(details: ReservationDetails) {
    // Without a pending key card id, the general error is shown instead.
    pendingKeyCardId?.also { keyId ->
        callLinkKeyCardInBackground(details.reservation, keyId)
    } ?: showDisplay(displayFactories.createGeneralErrorDisplay())
}
