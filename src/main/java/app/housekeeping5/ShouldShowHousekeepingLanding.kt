/*
 * Decides whether to show the housekeeping landing. The answer is true only when the hotel's
 * cleaning options support citizen movement and no HousekeepingLanding marker is stored for the
 * reservation, and in that case the marker is saved first.
 */
package app.housekeeping5

import app.checkin4.ReservationDetails
import housekeeping3.HousekeepingDisplay
import app.reservation.repository.ReservationAttributesRepository
import app.tresult.TResult

class ShouldShowHousekeepingLanding(private val housekeepingRepository: ReservationAttributesRepository) {
    suspend operator fun invoke(details: ReservationDetails?): TResult<Boolean> {
        // This lookup runs before the support check, so the repository is read even when the
        // answer will be false.
        val shown = details?.reservation?.identifier?.let {
            housekeepingRepository.fetchReservationType(it.ID,type = HousekeepingDisplay.HousekeepingLanding)
        }
        if (details?.hotelDetails?.roomControlConfiguration?.cleaningOptions?.supportsCitizenMovement != true) {
            return TResult.success(false)
        } else if (shown != null) {
            return TResult.success(false)
        } else {
            // Reaching this branch means the support chain was true, so details and its
            // reservation are non-null here.
            housekeepingRepository.saveReservationType(
                details.reservation.identifier.ID,
                type = HousekeepingDisplay.HousekeepingLanding
            )
            return TResult.success(true)
        }
    }
}
