/*
 * Describes an early check-in card with a visible title and description, and passes the tracking
 * key, destination and accessibility data up to ConvenienceDisplay.
 */
package app.convenience3

import accessibility.AccessibilityData
import app.convenience.model.ReservationNavigationAction
import com.ralretia.app.domain.reservation.model.keep.ReservationID

/**
 * id and reservationId are private, yet still take part in the generated equals, hashCode and
 * copy.
 */
data class ConvenienceEarlyCheckinDisplay(
    private val id: String,
    val title: String,
    val description: String,
    private val reservationId: ReservationID?,
    override val trackingKey: String,
    override val destination: ReservationNavigationAction?,
    override val accessibilityData: AccessibilityData?,
) : ConvenienceDisplay(trackingKey, destination, accessibilityData)
