/*
 * Builds a fixed booking landing screen state filled with hard-coded labels and placeholder
 * contents. createDefaultState assembles the data, and createContent wraps that same data in the
 * Loading variant. The defaults are one guest, one room, a fixed date text and no promo code,
 * while the display value comes from the preview provider called with false.
 */
package booking.landing

import app.convenience2.ConvenienceTelriNorDisplay as TelriNorDisplay
import booking.navigation.BookingLandingAmountSelectorField as AmountSelectorField
import booking.navigation.BookingLandingEntryField as EntryField
import booking.navigation.LandingState
import preview.hotel.FeedbackPreviewProvider

object BookingStateFactory {
    /**
     * Each call builds a new Data instance, and only the promo code and continue button have null
     * content.
     */
    fun createDefaultState(): LandingState.Data {
        // The cast on telriNorDisplay throws ClassCastException if the preview value is not a
        // TelriNorDisplay.
        return LandingState.Data(
            title = "book your next stay",
            hotelSelector = EntryField(
                label = "hotel",
                content = "select a hotel"
            ),
            dates = EntryField(
                label = "dates",
                content = "Fri, 1 aug - Sun, 3 aug"
            ),
            guests = AmountSelectorField(
                label = "guests",
                content = "1"
            ),
            rooms = AmountSelectorField(
                label = "rooms",
                content = "1"
            ),
            promoCode = EntryField(
                label = "corperate ID or promo code",
                content = null
            ),
            continueButton = EntryField(label = "continue", content = null),
            telriNorDisplay = FeedbackPreviewProvider.createPreviewState(false).data as TelriNorDisplay
        )
    }

    // Function to get default LandingState
    fun createContent(): LandingState {
        // The caller receives the Loading variant carrying the default data, not the Data variant
        // itself.
        return LandingState.Loading(createDefaultState())
    }
}
