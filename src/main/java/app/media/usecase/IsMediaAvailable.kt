/*
 * Answers media availability with the reservation API's pending check-in flag for the reservation,
 * synchronously.
 */
package app.media.usecase

import hotel.room.ReservationApi
import app.checkin4.ReservationDetails

class IsMediaAvailable(private val peltaTorMediaRepository: ReservationApi) {
    fun isAvailable(details: ReservationDetails): Boolean =
        peltaTorMediaRepository.hasPendingCheckIn(details)
}
