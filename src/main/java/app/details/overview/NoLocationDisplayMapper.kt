package app.details.overview

import app.reservation.overview.OverviewAction
import app.reservation.overview.ReservationToastDisplay
import app.snackbar.Emoji
import app.translate.Translate

class NoLocationDisplayMapper(
    private val translate: Translate,
) {

    suspend fun provide(): ReservationToastDisplay {
        // Action is OverviewAction.NoAction rather than null, so this toast reaches
        // consumers with a different action value from the other mappers here.
        return ReservationToastDisplay(
            title = translate.translate("reservation_details_overview.toast.no_location.title"),
            description = translate.translate("reservation_details_overview.toast.no_location.description"),
            emoji = Emoji.BED,
            action = OverviewAction.NoAction,
        )
    }

    companion object
}
