package paymentcard

import payment.display.model.CardDisplay

/**
 * The saved cards as the card list shows them, with the id of the card that is selected, if any.
 */
data class CardsDisplay(
    val cards: List<CardDisplay>,
    val selectedCardId: String?,
)
