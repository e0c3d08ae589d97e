/*
 * Links a key card or mobile key to a reservation and asks whether a card can be added. The
 * feature check returns a plain Boolean, not a TResult.
 */
package app.reservation.checkin

import app.keycard2.CanAddCard
import app.tresult.TResult

interface ReservationCheckInRepository {

    suspend fun linkKeyCard(
        reservationId: String,
        keyCard: String,
    ): TResult<Unit>

    suspend fun linkMobileKey(reservationId: String): TResult<Unit>

    suspend fun isKeyCardFeatureEnabled(): Boolean

    suspend fun canAddKeyCard(reservationId: String): TResult<CanAddCard>
}
