package app.reservation.checkin

import app.keycard2.CanAddCard
import app.tresult.TResult

interface ReservationCheckInRepository {

    suspend fun checkIn(
        reservationId: String
    ): TResult<Unit>

    /**
     * Returns a plain Boolean, unlike the other members, which return TResult.
     */
    suspend fun isCheckInAvailable(): Boolean

    suspend fun addKeycard(
        reservationId: String,
        keyCard: String,
    ): TResult<Unit>

    suspend fun getCanAddCard(reservationId: String): TResult<CanAddCard>
}
