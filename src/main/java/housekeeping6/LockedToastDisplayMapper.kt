package housekeeping6

import app.checkin4.Reservation
import app.factories.GetTime
import app.housekeeping.LockedToastDisplay
import app.translate.Translate
import housekeeping3.HousekeepingPerDayAttribute

/**
 * Tells the guest why a day's housekeeping switch can't be changed, with the same reasons that
 * HousekeepingPerDayScheduleMapper locks a day for: the stay is not in house, the day has come
 * or passed, or the opt-in window for the day has closed.
 */
class LockedToastDisplayMapper(
    private val translate: Translate,
    private val getTime: GetTime,
) {
    suspend fun map(
        attribute: HousekeepingPerDayAttribute,
        reservation: Reservation,
    ): LockedToastDisplay {
        val today = getTime().toLocalDate()
        val reason = when {
            reservation.status != Reservation.ReservationStatus.IN_HOUSE -> "not_in_house"
            !attribute.date.isAfter(today) -> "passed"
            else -> "window_closed"
        }
        return LockedToastDisplay(
            title = translate.translate("housekeeping.per_day.locked_toast.title"),
            description = translate.translate("housekeeping.per_day.locked_toast.description.$reason"),
        )
    }
}
