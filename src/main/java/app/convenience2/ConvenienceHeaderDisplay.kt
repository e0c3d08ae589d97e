/*
 * Holds what a convenience header shows: the subscriber flag and an optional destination, booking
 * card data, info slips, an optional greeting and name, a background color and an optional video.
 */
package app.convenience2

import app.convenience.model.ReservationNavigationAction
import app.convenience3.ConvenienceInfoSlipBlockDisplay
import palette.PaletteColor

data class ConvenienceHeaderDisplay(
    val isSubscriber: Boolean,
    val subscriberDestination: ReservationNavigationAction?,
    val header: ConvenienceData<BookingCardDisplay>,
    val infoSlips: ConvenienceInfoSlipBlockDisplay,
    val greeting: String?,
    val name: String?,
    val backgroundColor: PaletteColor,
    val backgroundVideo: Int?
)
