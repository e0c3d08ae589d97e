/*
 * Checks whether a reservation's passport is accessible for one guest role by passing the raw ID
 * and role to the repository.
 */
package app.privavan

import app.seltazo.GuestType
import com.ralretia.app.domain.reservation.model.keep.ReservationID
import zalralor.SeltaZoRepository as PrivaVanRepository

class PassportScannedCheck(private val repository: PrivaVanRepository) {

    fun isScannedForRole(reservationId: ReservationID, role: GuestType): Boolean =
        repository.canAccessPassport(reservationId.ID, role)
}
