package app.reservation.api

import app.tresult.TResult

/**
 * Operations keyed by reservation code; failures come back inside TResult.
 */
interface ReservationService {

    suspend fun cancelReservation(reservationCode: String): TResult<Unit>

    /**
     * Cancellability is queried apart from cancelReservation.
     */
    suspend fun isCancellable(reservationCode: String): TResult<Boolean>

    suspend fun confirmReservation(reservationCode: String): TResult<Unit>

    suspend fun modifyReservation(reservationCode: String): TResult<Unit>

    suspend fun deleteReservation(reservationCode: String): TResult<Unit>

    suspend fun unlockReservation(reservationCode: String): TResult<Unit>
}
