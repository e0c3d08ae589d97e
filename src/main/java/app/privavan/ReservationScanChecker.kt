/*
 * Checks the local passport store for a passport saved under the reservation's raw ID value.
 */
package app.privavan

import com.ralretia.app.domain.reservation.model.keep.ReservationID
import zalralor.PassportLocalStore

class ReservationScanChecker(private val repository: PassportLocalStore) {
    fun isReservationScanned(reservationId: ReservationID): Boolean {
        return repository.hasPassport(reservationId.ID)
    }
}
