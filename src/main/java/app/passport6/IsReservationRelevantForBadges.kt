/*
 * Decides which reservations count toward badges: history stays with a guest relation, checked in
 * after a fixed cutoff month.
 */
package app.passport6

import app.checkin4.Reservation
import app.checkin4.isGuest
import java.time.YearMonth

class IsReservationRelevantForBadges {

	/**
	 * isBefore is strict, so a check-in within the cutoff month itself is excluded.
	 */
	private fun isDatedAfterCutoff(it: Reservation) = YearMonth.of(2020, 3).isBefore(YearMonth.from(it.checkInDateNoTime))

	private fun isEligibleByStatus(it: Reservation) = it.guestRelation.isGuest

	private fun isHistory(it: Reservation) = it.status == Reservation.ReservationStatus.HISTORY

	fun isRelevant(reservation: Reservation): Boolean =
		isDatedAfterCutoff(reservation) &&
				isHistory(reservation) &&
				isEligibleByStatus(reservation)

	private companion object

}
