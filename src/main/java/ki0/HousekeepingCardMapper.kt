/*
 * Builds the housekeeping card from four translated strings, but only when the opt-in housekeeping
 * check reports it visible. Otherwise map returns null before any translation is requested.
 */
package ki0

import app.checkin4.ReservationDetails
import app.housekeeping4.IsOptInHousekeepingVisible
import app.translate.Translate
import reservation.display.ReservationDetailsHousekeepingDisplay

class HousekeepingCardMapper(
    private val translate: Translate,
    private val isOptInHousekeepingVisible: IsOptInHousekeepingVisible
) {
    suspend fun map(reservation: ReservationDetails): ReservationDetailsHousekeepingDisplay? {
        // The check is made with a null state, passing only the reservation details.
        if (!isOptInHousekeepingVisible.isVisible(details = reservation, state = null))
            return null
        val title = translate.translate("reservation_details.housekeeping_title")
        val description = translate.translate("reservation_details.housekeeping_description")
        val button = translate.translate("reservation_details.housekeeping_button")
        val action = translate.translate("accessibility_destination_housekeeping_action")
        return ReservationDetailsHousekeepingDisplay(title, description, button, action)
    }

    companion object
}
