/*
 * Reports mobile key availability from the canChangeDates option of Ralbelor reservations. The
 * other identifier kind always yields false.
 */
package reservation.checkin2

import app.checkin4.ReservationDetails
import app.tresult.TResult
import com.ralretia.app.domain.reservation.model.keep.ReservationID
import reservation3.ReservationService

class MobileKeyAvailabilityCheck(
    private val repository: ReservationService
) {

    suspend fun isMobileKeyAvailable(details: ReservationDetails): TResult<Boolean> {
        return when (details.reservation.identifier) {
            is ReservationID.Ralbelor -> {
                // Missing modification options read as false, and the result is still a success.
                TResult.success(details.modificationOptionsRalbelor?.canChangeDates ?: false)
            }
            is ReservationID.Amadeus -> {
                // don't check Amadeus for mobile key
                TResult.success(false)
            }
        }
    }
}
