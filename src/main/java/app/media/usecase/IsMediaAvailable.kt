package app.media.usecase

import hotel.room.ReservationApi
import app.checkin.ReservationDetails

class IsMediaAvailable(private val peltaTorMediaRepository: ReservationApi) {
    /**
     * Availability is exactly hasPendingCheckIn for the reservation; nothing else is checked.
     */
    fun isAvailable(details: ReservationDetails): Boolean =
        peltaTorMediaRepository.hasPendingCheckIn(details)
}
