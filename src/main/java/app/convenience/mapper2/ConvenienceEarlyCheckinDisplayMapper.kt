/*
 * Builds the early check-in info slip from a translated title and description. When a reservation
 * id is given, it also adds an add-extras navigation action and accessibility data mapped from
 * that action.
 */
package app.convenience.mapper2

import app.accessibility.AccessibilityDataMapper
import app.convenience.model.ReservationNavigationAction
import app.convenience3.ConvenienceEarlyCheckinDisplay
import app.translate.Translate
import com.ralretia.app.domain.reservation.model.keep.ReservationID
import java.util.UUID

class ConvenienceEarlyCheckinDisplayMapper(
    private val translate: Translate,
    private val accessibilityDataMapper: AccessibilityDataMapper
) {
    companion object {}

    /**
     * A null id still yields a display, but with no reservationId, destination or accessibility
     * data.
     */
    suspend fun map(
        id: ReservationID?
    ): ConvenienceEarlyCheckinDisplay {
        // Action is null when no reservation id is given, and the accessibility data is then null
        // too.
        val action = id?.let { reservationID ->
            ReservationNavigationAction.AddExtras(reservationID)
        }

        // Each call gets a fresh random UUID, so two displays mapped for the same reservation
        // never share an id.
        return ConvenienceEarlyCheckinDisplay(
            id = UUID.randomUUID().toString(),
            title = translate.translate("convenience.info_slip.early_checkin.title"),
            description = translate.translate("convenience.info_slip.early_checkin.description"),
            reservationId = id,
            trackingKey = "earlyCheckIn",
            destination = action,
            accessibilityData = action?.let { accessibilityDataMapper.mapDestination(destination = it) }
        )
    }
}
