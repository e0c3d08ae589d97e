/*
 * Models the checkout screen as exactly one of three states: displayed content, a full-screen
 * error, or loading. Display holds only text, price rows, one loading flag and the event to send
 * when continuing.
 */
package app.checkout

import app.error.model.FullScreenErrorDisplay

sealed class CheckoutState {
    /**
     * The continue button sends continueEvent, and continueButtonLoading marks when that button
     * shows loading.
     */
    data class Display(
        val title: String,
        val hotelLabel: String,
        val hotelName: String,
        val rateLabel: String,
        val rate: String,
        val datesLabel: String,
        val dates: String,
        val roomsLabel: String,
        val rooms: String,
        val nightsLabel: String,
        val nights: DisplayPriceRow,
        val extrasLabel: String,
        val extras: List<DisplayPriceRow>,
        val taxes: DisplayPriceRow,
        val total: DisplayPriceRow,
        val continueButton: String,
        val continueEvent: CheckoutEvent,
        val continueButtonLoading: Boolean,
        val totalPrice: String,
        val totalLabel: String
    ) : CheckoutState()
    data class Error(val errorDisplay: FullScreenErrorDisplay) : CheckoutState()
    /**
     * Loading carries a complete Display as placeholder content instead of its own fields.
     */
    data class Loading(val placeholderData: Display) : CheckoutState()
}
