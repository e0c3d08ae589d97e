/*
 * Builds the booking confirmation screen model from a booking URL and its initial URL.
 * BookingUrlDataMapper decodes the booking, and the user's profile supplies the first name. Dates,
 * counts and hotel details are then turned into translated or locale-formatted strings. Most
 * missing values become empty strings rather than errors. The calendar data is built only when
 * check-in, check-out and hotel details are all present.
 */
package app.permission4

import app.booking.model.BookingConfirmationDisplay
import app.calendar.CalendarIntentDataMapper
import app.tresult.getOrNull
import app.translate.Translate
import locale.LocalizedDateTimeFormatter
import profile2.GetProfile
import java.time.LocalDateTime

class BookingConfirmationDisplayMapper(
    private val getProfile: GetProfile,
    private val translate: Translate,
    private val bookingUrlDataMapper: BookingUrlDataMapper,
    private val calendarIntentDataMapper: CalendarIntentDataMapper,
    private val localizedDateTimeFormatter: LocalizedDateTimeFormatter,
) {
    suspend fun map(
        url: String,
        initialUrl: String
    ): BookingConfirmationDisplay {
        val bookingData =
            bookingUrlDataMapper.map(
                url = url,
                initialUrl = initialUrl,
            )

        // A failed profile lookup gives null here, so the greeting falls back to an empty name.
        val profile = getProfile().getOrNull()

        // The hotel name is used both as the step two title and as the [CITY] placeholder in the
        // step one subtitle.
        val hotelName = bookingData.hotelDetails?.hotel?.hotelName ?: ""
        val passengerName = profile?.firstName ?: ""

        val stepOneTitle = translate.translate(
            key = "booking_confirmation.step_one.title",
            "[NAME]" to passengerName,
        )

        // The subtitle is produced only when a check-in date exists. A null translation also
        // collapses to an empty string.
        val stepOneSubtitle = bookingData.checkInDate?.let {
            translate.translate(
                "booking_confirmation.step_one.subtitle",
                "[CITY]" to hotelName,
                "[DATE]" to formatConfirmDate(it),
            ) ?: ""
        } ?: ""

        // The three check-in fields format the same date with different patterns. For example, one
        // field shows only the day and another shows the month and year, so the screen can render
        // a large day number beside a smaller month line.
        return BookingConfirmationDisplay(
            stepOneTitle = stepOneTitle,
            stepOneSubtitle = stepOneSubtitle,
            stepOneReservationCode = bookingData.reservationCode,
            stepOneEmail = bookingData.email,
            stepTwoHotelTitle = hotelName,
            stepTwoCheckInDate = bookingData.checkInDate?.let { formatCheckInOutDate(it) } ?: "",
            stepTwoCheckInLargeDays = bookingData.checkInDate?.let { formatCheckInDateDay(it) } ?: "",
            stepTwoCheckInLargeMonthYear = bookingData.checkInDate?.let { formatCheckInDateMonthYear(it) } ?: "",
            stepTwoCheckOutDate = bookingData.checkOutDate?.let { formatCheckInOutDate(it) } ?: "",
            stepTwoHotelGuestsRooms = getRoomGuestText(guests = bookingData.guests, rooms = bookingData.rooms),
            stepTwoHotelImageUrl = bookingData.hotelDetails?.hotel?.mainImage?.url ?: "",
            stepTwoNights = bookingData.nights.let { getNightsText(it) },
            calendarIntentData = bookingData.checkInDate?.let { checkInDate ->
                bookingData.checkOutDate?.let { checkOutDate ->
                    bookingData.hotelDetails?.let { hotelDetails ->
                        calendarIntentDataMapper.map(
                            hotel = hotelDetails.hotel,
                            checkInDate = checkInDate,
                            checkOutDate = checkOutDate,
                        )
                    }
                }
            },
        )
    }

    /**
     * The pattern uses "h.mm a", a 12-hour clock with a dot separator and an AM/PM marker, and the
     * localized formatter decides the language of the month and marker.
     */
    private suspend fun formatCheckInOutDate(date: LocalDateTime): String = date.format(
        localizedDateTimeFormatter.ofPattern("dd MMM, h.mm a")
    )

    private suspend fun formatCheckInDateDay(date: LocalDateTime): String = date.format(
        localizedDateTimeFormatter.ofPattern("dd")
    )

    private suspend fun formatCheckInDateMonthYear(date: LocalDateTime): String = date.format(
        localizedDateTimeFormatter.ofPattern("MMM yyyy")
    )

    private suspend fun formatConfirmDate(date: LocalDateTime): String = date.format(
        localizedDateTimeFormatter.ofPattern("d MMM, yyyy")
    )

    private suspend fun getNightsText(nights: Int?): String {
        if (nights == null) return ""

        // Only counts above one take the plural key, so 0 or 1 night both use the single form. For
        // example, 3 nights selects nights_plural with [NIGHTS] set to "3".
        val key = when {
            nights > 1 -> "booking_confirmation.step_two.nights_plural"
            else -> "booking_confirmation.step_two.nights_single"
        }

        return translate.translate(key, "[NIGHTS]" to nights.toString()) ?: ""
    }

    /**
     * Both counts are required, or the whole text is empty. For example, rooms 2 and guests 1 pick
     * rooms_plural and guests_single, joined as "rooms - guests".
     */
    private suspend fun getRoomGuestText(guests: Int?, rooms: Int?): String {
        if (guests == null || rooms == null) return ""

        val roomsKey = if (rooms > 1) {
            "booking_confirmation.step_two.rooms_plural"
        } else {
            "booking_confirmation.step_two.rooms_single"
        }

        val guestsKey = if ((guests) > 1) {
            "booking_confirmation.step_two.guests_plural"
        } else {
            "booking_confirmation.step_two.guests_single"
        }

        val roomsText = translate.translate(roomsKey, "[AMOUNT]" to rooms.toString())
        val guestsText = translate.translate(guestsKey, "[AMOUNT]" to guests.toString())

        return "$roomsText - $guestsText"
    }

    companion object {}
}
