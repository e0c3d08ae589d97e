/*
 * Declares a suspending calculation that turns a reservation, the full reservation list and a
 * state into alerts, plus cancellation by id.
 */
package app.reservation.store

import app.checkin4.Reservation
import app.convenience.model.ConvenienceAlert
import app.convenience.model.ReservationState

/** Calculates reservation changes and cancels reservations. */
interface ReservationStore {
    suspend fun calculateReservationChanges(
        reservation: Reservation?,
        reservations: List<Reservation>,
        state: ReservationState,
    ): List<ConvenienceAlert>

    fun cancelReservation(id: String)
}
