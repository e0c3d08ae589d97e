/*
 * Shows payment cards in a vertical list of selectable card views and reports which card is
 * chosen. setSelectableCards clears the layout, rebuilds one view per card through addCardViews,
 * and can preselect a card. Tapping a card unchecks the radios of the other cards and passes the
 * card to onCardSelected. radioHidden is read once from XML attributes and sets radio visibility
 * for cards built later, while setRadioVisibility changes it on views already added.
 * onCardSelected must be set before setSelectableCards for the preselected card to be reported.
 */
package com.ralretia.app.presentation.ui.payment.amadeus.creditcard.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.core.view.forEach
import payment.display.model.CardDisplay
import paymentcard.CardsDisplay
import app.payment6.CardSelectionView as SelectablePaymentCardView
import com.adyen.checkout.core.Environment
import app.payment.model.PaymentCard
import app.errors.CardContainerStyleable

class SelectablePaymentCardContainerLayout : LinearLayout {

    constructor(context: Context) : this(context, attrs = null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Attributes are read in the constructor, so radioHidden is set before any card view is
        // built.
        readAttributes(attrs)
        this.orientation = VERTICAL
    }

    /**
     * Invoked both on a user tap and on preselection. When null, selections are not reported.
     */
    var onCardSelected: ((PaymentCard) -> Unit)? = null
    private var radioHidden: Boolean = false

    private fun readAttributes(attrs: AttributeSet?) {
        val typedArray =
            context.theme.obtainStyledAttributes(attrs, CardContainerStyleable.ATTRIBUTES, 0, 0)
        radioHidden = typedArray.getBoolean(CardContainerStyleable.RADIO_HIDDEN, false)
        typedArray.recycle()
    }

    /**
     * Keeps only one radio checked by clearing it on every other card view. Children that are not
     * card views are skipped.
     */
    private fun uncheckOtherCards(selectablePaymentCardView: SelectablePaymentCardView) {
        forEach {
            if (it != selectablePaymentCardView && it is SelectablePaymentCardView) {
                it.viewBinding?.radioButton?.checked = false
            }
        }
    }

    /**
     * Acts only on current children. Passing true also shows radios that addCardViews hid for
     * expired cards.
     */
    fun setRadioVisibility(isVisible: Boolean) {
        children.forEach {
            if (it is SelectablePaymentCardView) it.viewBinding?.radioButton?.visibility =
                if (isVisible) View.VISIBLE else View.GONE
        }
    }

    fun setSelectableCards(
        cardsDisplay: CardsDisplay,
        environment: Environment,
        selectableExpiredCC: Boolean,
        shouldPreselect: Boolean = true
    ) {
        // Old views are dropped, so each call replaces the list instead of appending to it.
        removeAllViews()

        // Example: with cards [Expired A, Active B] and a selectedCardId that matches neither, B
        // is chosen. With no match and no Active card, the result is null and nothing is
        // preselected.
        val selectedCard: CardDisplay? =
            cardsDisplay.cards.firstOrNull { it.card.id == cardsDisplay.selectedCardId }
                ?: cardsDisplay.cards.firstOrNull { it is CardDisplay.Active }

        // Checks the selected card's view and reports it when preselection is requested
        addCardViews(cardsDisplay, environment, selectableExpiredCC) { card, view ->
            if (shouldPreselect) {
                // This compares by equality with the card matching selectedCardId, or else the
                // first Active card.
                if (card == selectedCard) {
                    view.viewBinding.radioButton.checked = true
                    onCardSelected?.invoke(card.card)
                }
            }
        }
    }

    private fun addCardViews(
        cardsDisplay: CardsDisplay,
        environment: Environment,
        selectableExpiredCC: Boolean,
        block: (CardDisplay, SelectablePaymentCardView) -> Unit
    ) {
        // Each card view gets its tap handler and radio state before it is added, and block runs
        // only after addView.
        cardsDisplay.cards.forEach {
            val newCardView = SelectablePaymentCardView(context, environment)

            newCardView.setCard(it) {
                uncheckOtherCards(newCardView)
                onCardSelected?.invoke(it)
            }

            newCardView.viewBinding.radioButton.visibility =
                if (radioHidden) GONE else VISIBLE

            // An expired card's radio is hidden whenever selectableExpiredCC is false, whatever
            // radioHidden says.
            if (it is CardDisplay.Expired && !selectableExpiredCC) {
                newCardView.viewBinding.radioButton.visibility = GONE
            }

            // This check happens even when shouldPreselect is false, and it does not call
            // onCardSelected.
            if (it.card.id == cardsDisplay.selectedCardId) {
                newCardView.viewBinding.radioButton.checked = true
            }
            addView(newCardView)
            block(it, newCardView)
        }
    }
}
