package app.checkout.confirmation.model

import app.error.model.FullScreenErrorDisplay

/**
 * What the checkout confirmation screen shows: its content, or a full-screen error.
 */
sealed class CheckoutConfirmationUiState {

    data class Content(
        val title: String,
        val body: String,
        val buttonText: String,
        val onButtonClick: () -> Unit,
    ) : CheckoutConfirmationUiState()

    data class Error(val error: FullScreenErrorDisplay) : CheckoutConfirmationUiState()
}
