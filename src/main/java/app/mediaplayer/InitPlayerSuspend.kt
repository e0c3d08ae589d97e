/*
 * Checks whether the session's hotel details count as in-hotel. Only a success result reaches
 * OnCastResult, because no failure handler is attached.
 */
package app.mediaplayer

import app.checkin4.ReservationDetails
import app.tresult.onSuccess

class InitPlayerSuspend(
    private val owner: MediaPlayerViewModel
) : suspend (ReservationDetails) -> Unit {
    override suspend fun invoke(details: ReservationDetails) {
        owner.isInHotel.isInHotel(details.hotelDetails)
            .onSuccess(OnCastResult(owner, details))
    }
}
