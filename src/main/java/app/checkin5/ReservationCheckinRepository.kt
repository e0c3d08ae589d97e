/*
 * Suspending contract for storing, reading and clearing check-in state per reservation, plus
 * setting a country code and reading a check-in token.
 */
package app.checkin5

import com.ralretia.app.domain.reservation.model.keep.CheckinStates
import com.ralretia.app.domain.reservation.model.keep.ReservationID

interface ReservationCheckinRepository {

    suspend fun clearCheckinState(reservationId: String)

    suspend fun updateCheckinState(reservationId: String, state: CheckinStates)

    /**
     * Check-in state calls key reservations by plain String, while country code and token calls
     * take a ReservationID.
     */
    suspend fun setCountryCode(reservationId: ReservationID, countryCode: String)

    suspend fun getCheckinState(reservationId: String): CheckinStates?

    suspend fun getCheckinToken(reservationId: ReservationID): String?

    suspend fun clearAllCheckinStates()
}
