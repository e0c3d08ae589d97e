/*
 * Builds a fixed bed-emoji toast with no action, whose description comes from the blocked-room
 * no_vci key.
 */
package app.details.overview

import app.reservation.overview.ReservationToastDisplay
import app.snackbar.Emoji
import app.translate.Translate

class RoomNotVciDisplayMapper(
    private val translate: Translate,
) {

    suspend fun provide(): ReservationToastDisplay {
        // The title reuses the no-location toast's key, so editing that translation changes both
        // toasts.
        return ReservationToastDisplay(
            title = translate.translate("reservation_details_overview.toast.no_location.title"),
            description = translate.translate("checkin.details.select_room_blocked.no_vci"),
            emoji = Emoji.BED,
            action = null,
        )
    }

    companion object
}
