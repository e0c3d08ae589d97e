/*
 * Models the booking card as a closed set of three display shapes, so an exhaustive when over
 * BookingCardDisplay must handle Extended, Normal and NoUpcomingBookings; each is an immutable
 * data class compared by its fields.
 */
package app.convenience2

import accessibility.AccessibilityData
import app.convenience.model.ReservationState

sealed class BookingCardDisplay {
    /**
     * Apart from highlightStyle, mapIcon and state, every field is nullable, so each text, image
     * or button can be absent on its own.
     */
    data class Extended(
        val title: ConvenienceHeaderCardButtonDisplay?,
        val highlight: String?,
        val highlightStyle: HighlightStyle,
        val highlightAccessibility: AccessibilityData?,
        val mapIcon: ConvenienceHeaderCardButtonDisplay,
        val address: ConvenienceHeaderCardButtonDisplay?,
        val hotelImage: String?,
        val checkinTitle: String?,
        val checkinDate: String?,
        val checkinTime: String?,
        val checkoutTitle: String?,
        val checkoutDate: String?,
        val checkoutTime: String?,
        val primaryCta: ConvenienceHeaderCardButtonDisplay?,
        val secondaryCta: ConvenienceHeaderCardButtonDisplay?,
        val state: ReservationState
    ) : BookingCardDisplay()

    /**
     * Unlike in Extended, the single button here, contextualCta, is required.
     */
    data class Normal(
        val title: String?,
        val highlight: String?,
        val highlightStyle: HighlightStyle,
        val contextualCta: ConvenienceHeaderCardButtonDisplay
    ) : BookingCardDisplay()

    data class NoUpcomingBookings(
        val title: String,
        val newBookingButton: ConvenienceHeaderCardButtonDisplay,
        val quadaTraButton: ConvenienceHeaderCardButtonDisplay
    ) : BookingCardDisplay()

    enum class HighlightStyle {
        DEFAULT,
        PURPLE,
        OUTLINE
    }
}
