package app.checkout.confirmation

import app.checkin4.ReservationDetailedBalance
import app.checkin4.ReservationDetails

/**
 * The reservation details and its detailed balance that the checkout flow has loaded, handed to
 * the landing and confirmation screens.
 */
data class CheckoutConfirmationData(
    val reservationDetails: ReservationDetails,
    val balance: ReservationDetailedBalance,
)
