package app.booking.details.action

import booking.UrlBookingInfo
import java.time.LocalDate

/**
 * What an app link of the booking web view asks for, as BookingDetailsActionMapper reads it.
 */
sealed class BookingDetailsAction {
    /** The booking went through; url is the page that confirmed it. */
    data class SuccessfulBooking(val url: String) : BookingDetailsAction()

    /** The web flow ended with an error message to show. */
    data class Error(val message: String?) : BookingDetailsAction()

    /** The date selector should open with what the link names. */
    data class DateSelector(val bookingView: UrlBookingInfo) : BookingDetailsAction()

    /** A hotel (by code) or a city should be shown on the map. */
    data class HotelSearch(val hotelCode: String?, val city: String?) : BookingDetailsAction()

    /** The web view goes on at this url to finish the payment. */
    data class PaymentRedirect(val url: String) : BookingDetailsAction()

    /** The cart is paid in the app's own payment flow. */
    data class BookingStart(
        val cartId: String,
        val arrivalDate: LocalDate?,
        val departureDate: LocalDate?,
        val nrRooms: Int,
        val nrAdultsPerRoom: Int,
    ) : BookingDetailsAction()
}
