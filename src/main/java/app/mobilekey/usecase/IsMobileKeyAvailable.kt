package app.mobilekey.usecase

import app.reservation.checkin.ReservationCheckInRepository as RalbelorMobileKeyRepository
import com.ralretia.app.domain.reservation.model.keep.ReservationID

class IsMobileKeyAvailable(
    private val ralbelorMobileKeyRepository: RalbelorMobileKeyRepository
) {
    /**
     * Amadeus is always false; Ralbelor availability is asked without the reservation id.
     */
    suspend operator fun invoke(reservationId: ReservationID): Boolean = when (reservationId) {
        is ReservationID.Ralbelor -> ralbelorMobileKeyRepository.isKeyCardFeatureEnabled()
        is ReservationID.Amadeus -> false
    }
}
