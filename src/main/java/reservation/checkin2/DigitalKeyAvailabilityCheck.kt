/*
 * Reports digital key availability from the canModifyGuestsDetails option of Ralbelor
 * reservations. The other identifier kind always yields false.
 */
package reservation.checkin2

import app.checkin4.ReservationDetails
import app.tresult.TResult
import com.ralretia.app.domain.reservation.model.keep.ReservationID

class DigitalKeyAvailabilityCheck() {

    fun isDigitalKeyAvailable(details: ReservationDetails): TResult<Boolean> {
        return when (details.reservation.identifier) {
            is ReservationID.Ralbelor -> {
                // Every path returns success, and a missing options object reads as false.
                TResult.success(
                    (details.modificationOptionsRalbelor?.canModifyGuestsDetails ?: false)
                )
            }
            is ReservationID.Amadeus -> {
                TResult.success(false)
            }
        }
    }
}
