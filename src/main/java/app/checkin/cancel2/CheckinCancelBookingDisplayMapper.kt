/*
 * Builds the screen model for cancelling a check-in reservation from the reservation details and a
 * cancellation fee. Every label comes from the translator, and the fee amount is formatted with a
 * number format chosen by the hotel's currency code. The summary sentence is picked from four
 * translation keys, depending on whether the reservation has multiple rooms and on its night
 * count, and the night and guest counts are filled into its placeholders.
 */
package app.checkin.cancel2

import checkin.booking.CheckinCancelBookingDisplay
import app.checkin4.ReservationDetails
import app.checkin4.hasMultipleRooms
import pricing.PriceCurrencyMapper
import app.hotel4.HotelDetails
import app.translate.Translate
import java.text.NumberFormat

class CheckinCancelBookingDisplayMapper(
    private val translate: Translate,
    private val currencyMapper: PriceCurrencyMapper,
) {
  suspend fun map(
      details: ReservationDetails,
      cancellationFee: Double,
  ): CheckinCancelBookingDisplay {
    // The format is derived from the hotel's currency code and used only for the fee amount below.
    val formatter = getCurrencyFormat(details.hotelDetails)
    return CheckinCancelBookingDisplay(
        title = translate.translate("checkin.cancel_reservation.title"),
        hotel = details.reservation.hotel.name,
        feeDetails =
            if (cancellationFee > 0) {
              translate.translate("checkin.cancel_reservation.fee_details")
            } else null,
        details = getCancelDetailsText(details),
        cancellationFee = translate.translate("checkin.cancel_reservation.fee_text"),
        cancellationFeeAmount = currencyMapper.format(cancellationFee, formatter),
        buttonText = translate.translate("checkin.cancel_reservation.button"),
    )
  }

  private fun getCurrencyFormat(hotel: HotelDetails): NumberFormat {
    return currencyMapper.numberFormat(hotel.currencyCode)
  }

  private suspend fun getCancelDetailsText(details: ReservationDetails): String {
    val nightCount = details.reservation.numberOfNights
    val guestCount = details.reservation.people
    // The same two placeholder pairs go to every branch, whichever key is chosen.
    val replacements =
        arrayOf(
            "[NIGHTS]" to nightCount.toString(),
            "[GUESTS]" to guestCount.toString(),
        )
    // With multiple rooms and 3 nights the first key is used, while a single room with 1 night
    // falls to the last. A night count of 0 is handled like 1.
    return when {
      details.reservation.hasMultipleRooms && nightCount > 1 ->
          translate.translate(
              key = "checkin.cancel_reservation.details.plural_nights.plural_citizens",
              *replacements,
          )
      !details.reservation.hasMultipleRooms && nightCount > 1 ->
          translate.translate(
              "checkin.cancel_reservation.details.plurar_nights",
              *replacements,
          )
      details.reservation.hasMultipleRooms && nightCount <= 1 ->
          translate.translate(
              "checkin.cancel_reservation.details.plural_citizens",
              *replacements,
          )
      else ->
          translate.translate(
              "checkin.cancel_reservation.details",
              *replacements,
          )
    }
  }

  companion object {}
}
