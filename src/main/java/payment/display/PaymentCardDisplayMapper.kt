/*
 * Turns payment cards into display entries in their original order, tagging expired cards with a
 * translated label and marking the rest active.
 */
package payment.display

import app.payment.model.PaymentCard
import app.translate.Translate
import payment.display.model.CardDisplay

class PaymentCardDisplayMapper(private val translate: Translate) {
    suspend fun map(paymentCards: List<PaymentCard>): List<CardDisplay> {
        val paymentCardsDisplay = ArrayList<CardDisplay>(paymentCards.size)
        for (card in paymentCards) {
            if (card.isExpired) {
                // The label is translated again for each expired card; an empty input list gives
                // an empty result.
                val display = translate.translate(
                    "payment.expired_label"
                )
                paymentCardsDisplay.add(CardDisplay.Expired(card, display))
            } else {
                paymentCardsDisplay.add(CardDisplay.Active(card))
            }
        }
        return paymentCardsDisplay
    }

    companion object
}
