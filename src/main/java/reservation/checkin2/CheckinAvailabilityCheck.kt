/*
 * Decides check-in availability from the reservation's modification options. Only Ralbelor
 * reservations can return true, and only when canModifyGuestsAmount is set.
 */
package reservation.checkin2

import app.checkin4.ReservationDetails
import app.tresult.TResult
import com.ralretia.app.domain.reservation.model.keep.ReservationID

class CheckinAvailabilityCheck() {

    fun isCheckinAvailable(details: ReservationDetails): TResult<Boolean> {
        return when (details.reservation.identifier) {
            is ReservationID.Ralbelor -> {
                // Missing modification options count as unavailable, not as a failure.
                TResult.success(details.modificationOptionsRalbelor?.canModifyGuestsAmount ?: false)
            }
            is ReservationID.Amadeus -> {
                TResult.success(false)
            }
        }
    }
}
