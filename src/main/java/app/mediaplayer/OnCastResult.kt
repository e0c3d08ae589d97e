/*
 * Handles the in-hotel check result. When it is true, the session becomes the owner's current
 * session and then the media state loop starts. When it is false, nothing happens.
 */
package app.mediaplayer

import app.checkin4.ReservationDetails

class OnCastResult(
    private val owner: MediaPlayerViewModel,
    private val session: ReservationDetails
) : (Boolean) -> Unit {
    override fun invoke(isConnected: Boolean) {
        if (isConnected) {
            owner.setCurrentSession(session = session)
            owner.runStartMediaStateLoop()
        }
    }
}
