/*
 * Answers whether a reservation has media by asking the ReservationApi whether that reservation is
 * active.
 */
package app.media.usecase

import com.ralretia.app.domain.reservation.model.keep.ReservationID
import hotel.room.ReservationApi

class HasReservationMediaUseCase(
    private val peltaTorMediaRepository: ReservationApi
) {

    suspend fun hasReservationMedia(reservationId: ReservationID): Boolean {
        return peltaTorMediaRepository.isReservationActive(reservationId)
    }
}
