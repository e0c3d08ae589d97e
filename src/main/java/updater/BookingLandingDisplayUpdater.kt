/*
 * Returns updated copies of the booking landing state, one section at a time. Each suspend
 * function changes a LandingState.Data: the destination error on the hotel selector, or the guests
 * or rooms counter with its button flags and translated accessibility labels. Any other
 * LandingState is passed back unchanged. The class keeps no mutable state, so the caller must keep
 * the returned value and pass it to the next call.
 */
package updater

import booking.navigation.LandingState
import pricing.PriceCurrencyMapper
import app.translate.Translate
import booking.landing.DestinationValidator
import kotlin.math.max
import kotlin.math.min

/**
 *  Rebuilds the booking landing display when the destination error, the guests or the rooms change
 */
class BookingLandingDisplayUpdater(
    private val priceCurrencyMapper: PriceCurrencyMapper,
    private val bookingLandingHotelErrorProvider: DestinationValidator,
    private val translate: Translate
) {

    /**
     * Asks the validator for the current destination error and puts it on a copy of the hotel
     * selector, leaving the other fields of the state as they were.
     */
    suspend fun updateDestinationError(display: LandingState): LandingState {
        // The validator is called only for a Data state; any other state comes back as the same
        // instance.
        return when (display) {
            is LandingState.Data -> {
                val error = bookingLandingHotelErrorProvider.getDestinationError()
                display.copy(
                    hotelSelector = display.hotelSelector.copy(
                        error = error
                    )
                )
            }
            else -> display
        }
    }

    /**
     * The displayed count is the raw input and is not clamped. For example, 5 guests shows "5"
     * with increase disabled, decrease enabled and a decrease label of min(max(1, 4), 2) = 2.
     */
    suspend fun updateGuests(display: LandingState, guests: Int): LandingState {
        return when (display) {
            is LandingState.Data -> {
                // Guests stay within 1..2: increase is enabled below 2 and decrease above 1. Each
                // action label gives the count the tap would produce, clamped to that range. With
                // 2 guests, the increase label reads "2" and the decrease label "1". A missing
                // accessibility entry stays null.
                display.copy(
                    guests = display.guests.copy(
                        content = guests.toString(),
                        increaseEnabled = guests < 2,
                        decreaseEnabled = guests > 1,
                        decreaseAccessibilityData = display.guests.decreaseAccessibilityData?.copy(
                                action = translate.translate(
                                    "accessibility_booking_landing.guests_decrease.action",
                                    "[GUEST]" to min(max(1, guests - 1), 2).toString()
                                )
                        ),
                        increaseAccessibilityData = display.guests.increaseAccessibilityData?.copy(
                                action = translate.translate(
                                    "accessibility_booking_landing.guests_increase.action",
                                    "[GUEST]" to min(max(1, guests + 1), 2).toString()
                                )
                        )
                    ),
                )
            }
            else -> display
        }
    }

    /**
     * Rooms work like guests but within the range 1 to 10, with the "[ROOMS]" placeholder filled
     * with the count a tap would give.
     */
    suspend fun updateRooms(display: LandingState, rooms: Int): LandingState {
        return when (display) {
            is LandingState.Data -> {
                // With 10 rooms, increase is disabled, the increase label is min(max(1, 11), 10) =
                // 10 and the decrease label is 9. With 1 room, decrease is disabled, its label is
                // max(1, 0) = 1, and the increase label is 2. If an accessibility entry is
                // missing, it stays null.
                display.copy(
                    rooms = display.rooms.copy(
                        content = rooms.toString(),
                        increaseEnabled = rooms < 10,
                        decreaseEnabled = rooms > 1,
                        decreaseAccessibilityData = display.rooms.decreaseAccessibilityData?.copy(
                                action = translate.translate(
                                    "accessibility_booking_landing.rooms_decrease.action",
                                    "[ROOMS]" to  min(max(1, rooms - 1), 10).toString()
                                )
                        ),
                        increaseAccessibilityData = display.rooms.increaseAccessibilityData?.copy(
                                action = translate.translate(
                                    "accessibility_booking_landing.rooms_increase.action",
                                    "[ROOMS]" to  min(max(1, rooms + 1), 10).toString()
                                )
                        )
                    ),
                )
            }
            else -> display
        }
    }

    companion object {}
}
