/*
 * Starts a background link for the reservation when keyCardKey is set; a null keyCardKey shows the
 * general error display instead.
 */
package checkin.keycard

import app.checkin4.ReservationDetails

private suspend fun CheckinKeyCardViewModel.retryKeyCardCollector(details: ReservationDetails) {
    keyCardKey?.also { keyId ->
        linkKeyCardInBackground(details.reservation, keyId)
    } ?: publishDisplay(displayFactories.createGeneralErrorDisplay())
}
