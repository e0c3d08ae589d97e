/*
 * Passes a reservation request straight to the repository's preview call and returns that result
 * unchanged.
 */
package app.reservation.usecase2

import app.checkin4.ReservationRequest
import app.reservation.api.ReservationApi

class GetReservationPreview(private val ralbelorReservationRepository: ReservationApi) {
    suspend fun fetchPreview(request: ReservationRequest) = ralbelorReservationRepository.getPreview(request)
}
