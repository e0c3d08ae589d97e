package app.booking.payment.model

import app.error.model.FullScreenErrorDisplay

/**
 * What the booking payment options screen shows: the options, a placeholder while they load, or
 * a full-screen error.
 */
sealed class PaymentOptionsState {
    data class PaymentOptionsStateCopy(
        val title: String,
        val subtitle: String,
        val options: List<PaymentOptionItem>,
        val error: String?,
    ) : PaymentOptionsState()

    data class Loading(val state: PaymentOptionsStateCopy) : PaymentOptionsState()

    data class Error(val error: FullScreenErrorDisplay) : PaymentOptionsState()
}
