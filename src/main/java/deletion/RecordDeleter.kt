/*
 * Deletes a record by id by passing it straight to the store's cancelReservation.
 */
package deletion

import app.reservation.store.ReservationStore

class RecordDeleter(private val repository: ReservationStore) {
    fun deleteById(id: String) {
        repository.cancelReservation(id)
    }
}
