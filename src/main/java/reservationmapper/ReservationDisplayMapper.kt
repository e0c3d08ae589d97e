/*
 * Builds the ReservationDisplay for one reservation within its overview. It fills in a zero-padded
 * check-in day, a month and year in the user's locale, the hotel name and a translated status
 * line. statusText builds that line: a cancelled or no-show overall status comes first, then a
 * room count when the overview has several reservations, and otherwise a night count. The
 * translation calls suspend, so map must run in a coroutine.
 */
package reservationmapper

import app.checkin4.Reservation
import app.checkin4.Reservation.ReservationStatus.CANCELLED
import app.checkin4.Reservation.ReservationStatus.NO_SHOW
import app.checkin4.Reservation.ReservationStatus.RESERVED
import app.checkin4.ReservationOverview
import app.checkin4.hasMultipleReservations
import app.checkin4.overallStatus
import app.language2.GetUserLocale
import app.reservation.ui2.ReservationDisplay
import app.translate.Translate
import app.dateformat.MonthAndYearMapper
import java.time.ZonedDateTime

class ReservationDisplayMapper(
        private val monthAndYearMapper: MonthAndYearMapper,
        private val getUserLocale: GetUserLocale,
        private val translate: Translate
) {

    /**
     * Only exactly 1 night picks the singular key; 3 nights picks the plural key and passes
     * [NIGHTS] paired with "3".
     */
    private suspend fun nightsText(amountOfNights: Int) = translate.translate(
            "reservation_overview.night.${if (amountOfNights == 1) "singular" else "plural"}",
            NIGHTS to amountOfNights.toString()
    )

    private suspend fun roomsText(amountOfRooms: Int) = translate.translate(
            "reservation_overview.rooms",
            ROOMS to amountOfRooms.toString()
    )

    /**
     * Pads to two digits, so the 5th becomes "05" and the 12th stays "12".
     */
    private fun formatDayOfMonth(checkinDate: ZonedDateTime) =
            String.format("%02d", checkinDate.dayOfMonth)

    private suspend fun statusText(overview: ReservationOverview?, reservation: Reservation) =
            when (overview?.overallStatus()) {
                CANCELLED -> translate.translate("reservation_overview.cancelled_stay")
                NO_SHOW -> translate.translate("reservation_overview.no_show")
                else -> if (overview?.hasMultipleReservations() == true)
                    roomsText(overview.reservations.size) else nightsText(reservation.numberOfNights)
            }

    suspend fun map(overview: ReservationOverview, reservation: Reservation) =
            with(overview) {
                with(reservation) {
                    ReservationDisplay(
                            overviewId = id,
                            reservationId = identifier,
                            isMultiSegment = hasMultipleReservations(),
                            isReserved = status == RESERVED,
                            day = formatDayOfMonth(checkInDateNoTime),
                            monthYear = monthAndYearMapper.map(checkInDateNoTime, getUserLocale.invoke()
                            ),
                            nights = statusText(overview, this),
                            hotel = hotel.name
                    )
                }
            }

    companion object {
        private const val NIGHTS = "[NIGHTS]"
        private const val ROOMS = "[ROOMS]"
    }
}
