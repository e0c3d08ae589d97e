package payment.display.model

import app.payment.model.PaymentCard

/**
 * A saved payment card as the card list shows it: active, or expired with its label.
 */
sealed class CardDisplay {
    abstract val card: PaymentCard

    data class Active(override val card: PaymentCard) : CardDisplay()

    data class Expired(override val card: PaymentCard, val label: String) : CardDisplay()
}
