package app.media.usecase

import app.checkin.ReservationDetails
import app.tresult.TResult
import hotel.room.ReservationApi

class SyncMediaAccess(
    private val peltaTorMediaRepository: ReservationApi
) {
    /**
     * force defaults to false and is passed to saveReservation unchanged.
     */
    suspend fun syncMediaAccess(
        details: ReservationDetails,
        macAddress: String,
        force: Boolean = false
    ): TResult<Unit> = peltaTorMediaRepository.saveReservation(
        details,
        macAddress,
        force
    )
}
