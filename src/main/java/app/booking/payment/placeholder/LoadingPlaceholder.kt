package app.booking.payment.placeholder

import app.booking.payment.model.PaymentOptionsState

/**
 * Content drawn under the loading placeholder until the payment options arrive.
 */
object LoadingPlaceholder {
    fun create() = PaymentOptionsState.PaymentOptionsStateCopy(
        title = "Payment options",
        subtitle = "Choose how you want to pay",
        options = emptyList(),
        error = null,
    )
}
