/*
 * Links the room's cast device to the session through syncMediaAccess. The invoked string is
 * passed as macAddress. Success and failure each go to a tracker callback.
 */
package app.mediaplayer

import app.checkin4.ReservationDetails
import app.tresult.onFailure
import app.tresult.onSuccess

class AutolinkSuspend(
    private val owner: MediaPlayerViewModel,
    private val session: ReservationDetails
) : suspend (String) -> Unit {
    override suspend fun invoke(url: String) {
        owner.linkChromeCastIfNeeded.syncMediaAccess(
            details = session,
            macAddress = url
        ).onSuccess(
            OnAutolinkSuccess(owner)
        ).onFailure(OnAutolinkError(owner))
    }
}
