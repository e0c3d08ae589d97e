package app.checkout.landing

import app.error.model.FullScreenErrorDisplay

/**
 * What the checkout landing screen shows: its content, or a full-screen error.
 */
sealed class CheckoutLandingState {

    data class ContentState(
        val title: String,
        val tag: String,
        val description: String,
        val buttonText: String,
        val onButtonClick: () -> Unit,
    ) : CheckoutLandingState()

    data class ErrorState(val error: FullScreenErrorDisplay) : CheckoutLandingState()
}
