/*
 * Decides whether to show the housekeeping info toast, using the same rules as
 * ShouldShowHousekeepingLanding but keyed by the HouseKeepingToast marker. Toast and landing are
 * therefore tracked separately for the same reservation.
 */
package app.housekeeping5

import app.checkin4.ReservationDetails
import housekeeping3.HousekeepingDisplay
import app.reservation.repository.ReservationAttributesRepository
import app.tresult.TResult

class ShouldShowInfoToast(private val housekeepingRepository: ReservationAttributesRepository) {

    suspend operator fun invoke(details: ReservationDetails?): TResult<Boolean> {

        // Only details is null-checked here, not identifier, and the lookup runs before the
        // support check.
        val shown = details?.let {
            housekeepingRepository.fetchReservationType(it.reservation.identifier.ID,type = HousekeepingDisplay.HouseKeepingToast)
        }

        if (details?.hotelDetails?.roomControlConfiguration?.cleaningOptions?.supportsCitizenMovement != true) {
            return TResult.success(false)
        } else if (shown != null) {
            return TResult.success(false)
        } else {
            // Saves the toast marker before returning true; details is non-null because the
            // support chain above was true.
            housekeepingRepository.saveReservationType(details.reservation.identifier.ID, type = HousekeepingDisplay.HouseKeepingToast)
            return TResult.success(true)
        }
    }
}
