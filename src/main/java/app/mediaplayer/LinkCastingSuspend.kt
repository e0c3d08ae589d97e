/*
 * Starts Chromecast autolinking for a session. It asks the owner for the chromecast result for the
 * room's retrieval URL. On success, AutolinkSuspend runs through onSuccessAsync. A failure goes to
 * OnAutolinkFailure.
 */
package app.mediaplayer

import app.checkin4.ReservationDetails
import app.common.extension.onSuccessAsync
import app.tresult.onFailure

class LinkCastingSuspend(
    private val owner: MediaPlayerViewModel,
    private val session: ReservationDetails
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(dolbyEnabled: Boolean) {
        // A false flag or a null URL returns early, so no tracking call is made.
        if (!dolbyEnabled) return
        // Nothing to link without a casting address for the room
        val macAddress = session.hotelDetails.roomControlConfiguration.mediaOptions.chromecastMacAddressRetrievalUrl ?: return
        owner.chromecast(macAddress).onSuccessAsync(AutolinkSuspend(
            owner = owner,
            session = session
        )).onFailure(OnAutolinkFailure(owner))
    }
}
