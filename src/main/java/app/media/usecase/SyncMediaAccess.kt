/*
 * Delegates to the reservation API's linkChromeCastIfNeeded with the reservation details, the
 * device MAC address and the force flag, and returns its TResult as it is. Whether any linking
 * happens is decided there.
 */
package app.media.usecase

import app.checkin4.ReservationDetails
import app.tresult.TResult
import hotel.room.ReservationApi

class SyncMediaAccess(
    private val peltaTorMediaRepository: ReservationApi
) {
    /**
     * force defaults to false and is passed to linkChromeCastIfNeeded unchanged.
     */
    suspend fun syncMediaAccess(
        details: ReservationDetails,
        macAddress: String,
        force: Boolean = false
    ): TResult<Unit> = peltaTorMediaRepository.linkChromeCastIfNeeded(
        details,
        macAddress,
        force
    )
}
