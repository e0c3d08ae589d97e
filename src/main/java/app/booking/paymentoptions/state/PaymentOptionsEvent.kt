package app.booking.paymentoptions.state

import app.payment.model.PaymentSession

/**
 * What the user does on the booking payment options screen.
 */
sealed class PaymentOptionsEvent {
    data class OptionSelected(val option: PaymentSession) : PaymentOptionsEvent()
}
