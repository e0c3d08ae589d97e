/*
 * Turns a reservation status into display data: a translated label chosen by status, plus a flag
 * set only for IN_HOUSE.
 */
package reservation.checkin

import app.checkin4.Reservation.ReservationStatus
import app.translate.Translate
import app.reservation.ui2.ReservationCheckinStatusDisplay

class ReservationCheckinStatusMapper(
    private val translate: Translate,
) {
    companion object

    /**
     * Only IN_HOUSE and RESERVED map to their own translation keys; every other status takes the
     * else branch.
     */
    private suspend fun translateStatus(status: ReservationStatus): String =
        translate.translate(
            when (status) {
                ReservationStatus.IN_HOUSE -> "reservation_overview.checked_in"
                ReservationStatus.RESERVED -> "reservation_overview.checkin"
                else -> ""
            },
        )

    suspend fun mapToDisplay(status: ReservationStatus): ReservationCheckinStatusDisplay {
        val text = translateStatus(status)
        // RESERVED still gets a label but isCheckedIn stays false.
        val showIcon = status == ReservationStatus.IN_HOUSE

        return ReservationCheckinStatusDisplay(
            checkinStatusText = text,
            isCheckedIn = showIcon,
        )
    }
}
