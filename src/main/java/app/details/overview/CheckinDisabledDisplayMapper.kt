/*
 * Builds the fixed check-in-blocked toast with a translated title and description, a bell emoji
 * and no action.
 */
package app.details.overview

import app.reservation.overview.ReservationToastDisplay
import app.snackbar.Emoji
import app.translate.Translate

class CheckinDisabledDisplayMapper(
    private val translate: Translate,
) {

    suspend fun provide(): ReservationToastDisplay {
        // The title is translated before the description, each call awaited in turn.
        return ReservationToastDisplay(
            title = translate.translate("remote_config.toast.checkin_blocked.title"),
            description = translate.translate("remote_config.toast.checkin_blocked.description"),
            emoji = Emoji.BELL,
            action = null,
        )
    }

    companion object
}
