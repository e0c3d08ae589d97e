/*
 * Turns incoming app deep-link URIs into booking screen actions. mapAction picks a private handler
 * by the URI's prefix, and each handler reads query parameters into one BookingDetailsAction. The
 * two payment handlers are suspending because they first fetch a base URL from a use case, and the
 * date-selector path hands off to UrlBookingInfoMapper.
 */
package t00

import android.net.Uri
import app.booking.details.action.BookingDetailsAction
import app.booking.mapper2.LocalDateParser
import app.tresult.getOrNull
import booking.usecase.GetBookingEngineFinishPaymentSubscriptionUrl
import booking.usecase.GetBookingEngineFinishPaymentUrl

class BookingDetailsActionMapper(
    private val urlBookingInfoMapper: UrlBookingInfoMapper,
    private val bookingEngineFinishPaymentUrl: GetBookingEngineFinishPaymentUrl,
    private val bookingEngineFinishPaymentSubscriptionUrl: GetBookingEngineFinishPaymentSubscriptionUrl,
    private val dateMapper: LocalDateParser
) {
    /**
     * A non-empty "error" parameter wins over "message". Only when both are missing or empty is
     * the URI read as booking info, and if that also fails the result is an Error with message
     * "fallback".
     */
    private fun mapErrorAction(uri: Uri): BookingDetailsAction =
        if (!uri.getQueryParameter("error").isNullOrEmpty()) BookingDetailsAction.Error(
            message = uri.getQueryParameter("error")
        )
        else if (!uri.getQueryParameter("message")
                .isNullOrEmpty()
        ) BookingDetailsAction.Error(message = uri.getQueryParameter("message"))
        else {
            urlBookingInfoMapper.mapBookingInfo(uri)?.let {
                BookingDetailsAction.DateSelector(bookingView = it)
            } ?: BookingDetailsAction.Error(message = "fallback")
        }


    /**
     * An empty parameter such as "city=" still counts as present, so null comes back only when
     * both keys are absent.
     */
    private fun mapHotelSearchAction(uri: Uri): BookingDetailsAction.HotelSearch? {
        val hotelCode = uri.getQueryParameter("hotelCode")
        val city = uri.getQueryParameter("city")
        return if (hotelCode == null && city == null) null
        else BookingDetailsAction.HotelSearch(hotelCode = hotelCode, city = city)
    }

    private suspend fun handlePaymentBookingUrl(uri: Uri): BookingDetailsAction.PaymentRedirect? {
        val url =
            bookingEngineFinishPaymentUrl().getOrNull()?.let { baseUrl ->
                uri.toString().replace(
                    "hotelapp://action/bookingflow-payment-complete", baseUrl, true
                )
            }
        return url?.let { BookingDetailsAction.PaymentRedirect(it) }
    }

    /**
     * Missing values fall back to defaults: cart becomes "", rooms and adults become 1, so
     * "rooms=abc" gives 1. A missing or unparsable date becomes null.
     */
    private fun mapBookingStartPaymentAction(uri: Uri): BookingDetailsAction.BookingStart {
        val cart = uri.getQueryParameter("cart") ?: ""
        val arrival = uri.getQueryParameter("arrival")?.let {
            dateMapper.parseDate(it)?.getOrNull()
        }
        val departure = uri.getQueryParameter("departure")?.let {
            dateMapper.parseDate(it)?.getOrNull()
        }
        val nrRooms = uri.getQueryParameter("rooms")?.toIntOrNull() ?: 1
        val nrAdults = uri.getQueryParameter("adults")?.toIntOrNull() ?: 1
        return BookingDetailsAction.BookingStart(
            cartId = cart,
            arrivalDate = arrival,
            departureDate = departure,
            nrRooms = nrRooms,
            nrAdultsPerRoom = nrAdults
        )
    }

    /**
     * Works like handlePaymentBookingUrl, but replaces the subscription prefix and uses the
     * subscription base URL.
     */
    private suspend fun handlePaymentSubscriptionUrl(uri: Uri): BookingDetailsAction.PaymentRedirect? {
        val url =  bookingEngineFinishPaymentSubscriptionUrl().getOrNull()?.let { baseUrl ->
            uri.toString().replace(
                "hotelapp://action/subscriptionOnTheFly", baseUrl, true
            )
        }
        return url?.let { BookingDetailsAction.PaymentRedirect(it) }
    }

    private fun mapSuccessfulBookingAction(uri: Uri) = BookingDetailsAction.SuccessfulBooking(uri.toString())

    /**
     * Prefixes are tested in this order and the first match wins. Matching ignores case, and a URI
     * with no known prefix gives null.
     */
    suspend fun mapAction(uri: Uri): BookingDetailsAction? {
        val url = uri.toString().lowercase()
        return when {
            url.startsWith(
                "hotelapp://page/successfulBooking",
                true
            ) -> mapSuccessfulBookingAction(uri)

            url.startsWith("hotelapp://page/dateSelector", ignoreCase = true) -> mapErrorAction(uri)

            url.startsWith(
                "hotelapp://page/map",
                ignoreCase = true
            ) -> mapHotelSearchAction(uri)

            url.startsWith(
                "hotelapp://action/bookingflow-payment-complete",
                ignoreCase = true
            ) -> handlePaymentBookingUrl(uri)

            url.startsWith(
                "hotelapp://action/subscriptionOnTheFly",
                ignoreCase = true
            ) -> handlePaymentSubscriptionUrl(uri)

            url.startsWith(
                "hotelapp://action/booking-start-payment",
                ignoreCase = true
            ) -> mapBookingStartPaymentAction(uri)

            else -> null
        }

    }
}
