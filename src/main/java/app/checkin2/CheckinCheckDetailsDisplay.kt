/*
 * Immutable value holding a title, a guests card, a hotel, and an optional invoice-address card,
 * extras card and button text.
 */
package app.checkin2

import app.hotel4.Hotel
import cards.BookerCardModel
import cards.GuestsCardDisplay
import reservation.display.ReservationDetailsExtrasCardDisplay

data class CheckinCheckDetailsDisplay(
    val title: String,
    val guestsCard: GuestsCardDisplay,
    val invoiceAddressCard: BookerCardModel?,
    val extrasCard: ReservationDetailsExtrasCardDisplay?,
    val hotel: Hotel,
    val button: String?
)
