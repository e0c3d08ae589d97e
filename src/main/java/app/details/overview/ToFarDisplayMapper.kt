/*
 * Builds a compass-emoji toast with no action and a plainly translated title. Its description is
 * produced by the distance unit formatter from a key and a kilometre radius read from the app
 * constants.
 */
package app.details.overview

import app.config.AppConstantKeysUseCase
import app.locale4.LocalizedDistanceUnitFormatter
import app.reservation.overview.ReservationToastDisplay
import app.tresult.getOrNull
import app.snackbar.Emoji
import app.translate.Translate

class ToFarDisplayMapper(
    private val translate: Translate,
    private val localizedDistanceUnitFormatter: LocalizedDistanceUnitFormatter,
    private val getAppConfigConstants: AppConstantKeysUseCase,
) {
    suspend fun provide(): ReservationToastDisplay {
        // A failed fetch becomes null through getOrNull, so a config error gives the same fallback
        // as a missing radius.
        val constants = getAppConfigConstants.fetchAppConstants().getOrNull()
        // Falls back to 5 km when the config has no radius
        val radius = constants?.nearHotelRadiusKm?.toInt() ?: 5

        return ReservationToastDisplay(
            title = translate.translate("reservation_details_overview.toast.to_far.title"),
            description = localizedDistanceUnitFormatter.translate("reservation_details_overview.toast.to_far.description", radius),
            emoji = Emoji.COMPASS,
            action = null,
        )
    }

    companion object
}
