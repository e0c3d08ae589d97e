/*
 * Builds the display model for the confirmation screen of a booking date change, from reservation
 * details plus an optional modification and an optional balance. Every label comes from the
 * translator, and every date and time goes through the localized formatter. Old dates always come
 * from the reservation. New dates come from the modification when it has them and otherwise repeat
 * the old dates. The balance block and the chat message are filled only when their inputs exist
 * and are otherwise null.
 */
package overview2

import app.checkin4.ReservationDetailedBalance
import app.checkin4.ReservationDetails
import app.checkin4.checkInDateTime
import app.checkin4.checkOutDateTime
import app.checkin4.hasMultipleRooms
import app.booking.modification.ModifiedBookingData
import app.bellaro.overview.BellaRoOverviewDisplay
import app.reservation.balance.ReservationBalanceDisplayMapper
import app.translate.Translate
import calendar.mapper.BellaRoChatMessageDisplayMapper
import locale.LocalizedDateTimeFormatter
import java.time.LocalDate
import java.time.LocalTime

class DisplayMapper(
    private val reservationBalanceDisplayMapper: ReservationBalanceDisplayMapper,
    private val localizedDateTimeFormatter: LocalizedDateTimeFormatter,
    private val messageMapper: BellaRoChatMessageDisplayMapper,
    private val translate: Translate
) {

    /**
     * The balance block needs both balance and data, but the chat message needs only data. With
     * data null, both new dates equal the old ones and both optional blocks are null. Check-in and
     * check-out times always come from the reservation, because the modification carries dates
     * only.
     */
    suspend fun map(
        details: ReservationDetails,
        data: ModifiedBookingData?,
        balance: ReservationDetailedBalance?
    ) = BellaRoOverviewDisplay(
        title = translate.translate("modify_booking.change_dates.confirmation.title"),
        hotelName = details.reservation.hotel.name,
        bookingCodeLabel = translate.translate("modify_booking.change_dates.confirmation.reservation_info.booking_code"),
        bookingCode = details.segmentCode,
        guestsLabel = translate.translate("modify_booking.change_dates.confirmation.reservation_info.guests.plural"),
        guests = if (details.reservation.hasMultipleRooms) "2" else "1",
        newDatesLabel = translate.translate("new dates"),
        checkinLabel = translate.translate("modify_booking.change_dates.confirmation.dates_block.checkin.title"),
        oldCheckinDate = parseDate(details.checkInTime.toLocalDate()),
        // Falls back to the current date when no new date was picked
        newCheckinDate = data?.timeSpan?.checkInDate?.let { parseDate(it) }
            ?: parseDate(details.checkInTime.toLocalDate()),
        checkinTime = parseTime(details.checkInDateTime().toLocalTime()),
        checkoutLabel = translate.translate("modify_booking.change_dates.confirmation.dates_block.checkout.title"),
        oldCheckoutDate = parseDate(details.checkOutTime.toLocalDate()),
        newCheckoutDate = data?.timeSpan?.checkOutDate?.let { parseDate(it) }
            ?: parseDate(details.checkOutTime.toLocalDate()),
        checkoutTime = parseTime(details.checkOutDateTime().toLocalTime()),
        primaryButtonText = translate.translate("modify_booking.change_dates.confirmation.button.confirm"),
        secondaryButtonText = translate.translate("modify_booking.change_dates.confirmation.button.chat"),
        tertiaryButtonText = translate.translate("modify_booking.change_dates.confirmation.button.cancel"),
        notificationDescription = translate.translate("modify_booking.change_dates.confirmation.notify_description"),
        notificationTitle = translate.translate("modify_booking.change_dates.confirmation.notify_title"),
        balance = if (balance == null || data == null) null else reservationBalanceDisplayMapper.mapToModificationDisplay(
            balance, data.modifications
        ),
        chatMessage = if (data == null) null else messageMapper.map(
            data.timeSpan!!.checkInDate!!,
            data.timeSpan!!.checkOutDate!!,
            details.segmentCode
        )
    )

    private suspend fun parseDate(date: LocalDate): String {
        // Gives the weekday and month as short names, the day without padding and a four-digit
        // year. The exact words depend on the locale the formatter supplies.
        return date.format(localizedDateTimeFormatter.ofPattern("EEE d MMM yyyy"))
    }

    private suspend fun parseTime(time: LocalTime): String {
        // Gives a 12-hour clock with a dot separator. For example, 14:05 becomes "2.05 PM".
        // Uppercasing keeps the AM/PM marker in capitals even for locales that format it in
        // lowercase.
        return time.format(localizedDateTimeFormatter.ofPattern("h.mm a")).uppercase()
    }

    companion object {}
}
