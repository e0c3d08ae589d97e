/*
 * Suspending stay-lifecycle actions keyed by reservation code: check-in with its reset and undo,
 * checkout, cancel, and a separate query for whether checkout has begun.
 */
package app.reservation.api

import app.tresult.TResult

interface ReservationService {

    suspend fun checkOut(reservationCode: String): TResult<Unit>

    /**
     * Whether a checkout was started is queried apart from checkOut.
     */
    suspend fun hasStartedCheckout(reservationCode: String): TResult<Boolean>

    suspend fun cancel(reservationCode: String): TResult<Unit>

    suspend fun checkIn(reservationCode: String): TResult<Unit>

    suspend fun resetCheckIn(reservationCode: String): TResult<Unit>

    suspend fun undoCheckIn(reservationCode: String): TResult<Unit>
}
