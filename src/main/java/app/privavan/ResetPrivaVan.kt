/*
 * Clears the passport kept in the local store under the reservation's raw ID value.
 */
package app.privavan

import com.ralretia.app.domain.reservation.model.keep.ReservationID
import zalralor.PassportLocalStore

class ResetPrivaVan(private val repository: PassportLocalStore) {
    fun clearSeltaZo(reservationId: ReservationID) {
        repository.clearPassport(reservationId.ID)
    }
}
