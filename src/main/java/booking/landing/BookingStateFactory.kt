package booking.landing

import app.convenience2.TelriNorDisplay
import booking.navigation.AmountSelectorField
import booking.navigation.EntryField
import booking.navigation.LandingState
import preview.hotel.FeedbackPreviewProvider

object BookingStateFactory {
    fun createDefaultState(): LandingState.Data2 {
        // The cast on telriNorSelector throws ClassCastException if the preview value is not a
        // TelriNorDisplay.
        return LandingState.Data2(
            title = "book your next stay",
            hotelSelector = EntryField(
                fieldName = "hotel",
                valueText = "select a hotel"
            ),
            dateSelector = EntryField(
                fieldName = "dates",
                valueText = "Fri, 1 aug - Sun, 3 aug"
            ),
            guestSelector = AmountSelectorField(
                fieldName = "guests",
                valueText = "1"
            ),
            roomSelector = AmountSelectorField(
                fieldName = "rooms",
                valueText = "1"
            ),
            useCorporateRate = EntryField(
                fieldName = "corperate ID or promo code",
                valueText = null
            ),
            continueButton = EntryField(fieldName = "continue", valueText = null),
            telriNorSelector = FeedbackPreviewProvider.createPreviewState(false).value as TelriNorDisplay
        )
    }

    // Function to get default LandingState
    fun createContent(): LandingState {
        // Loading still carries the complete default data, so the loading state holds the same
        // fields as the data state.
        return LandingState.Loading(createDefaultState())
    }
}
