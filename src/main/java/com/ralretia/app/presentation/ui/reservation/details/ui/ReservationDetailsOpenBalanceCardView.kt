/*
 * Shows an open balance as a card: header, body, price and a button whose tap goes to a stored
 * listener. setCard binds everything, including the loading state; setLoading and setPrice then
 * update just the price area without rebinding the rest. While loading, the price text is hidden
 * and the animation shown, so exactly one of the two is visible at any time.
 */
package com.ralretia.app.presentation.ui.reservation.details.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import app.ui.binding.ArrowHeaderBinding
import app.ui.extensions.setAccessibilityLabel
import reservation.display.ReservationDetailsOpenBalanceCardDisplay

class ReservationDetailsOpenBalanceCardView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    private val binding = ArrowHeaderBinding.inflate(
            LayoutInflater.from(context), this, true
        )

    // Null means button taps are ignored; it is read at tap time.
    private var clickListener: (() -> Unit)? = null

    private fun onBalanceClicked(view: View) {
        clickListener?.invoke()
    }

    fun setCard(openBalanceCard: ReservationDetailsOpenBalanceCardDisplay) {
        with(binding) {
            detailText.setText(openBalanceCard.header)
            titleText.setText(openBalanceCard.body)
            backButton.setText(openBalanceCard.buttonText)
            subtitleText.setText(openBalanceCard.price)
            // The price and the animation are toggled together so they never show at once.
            subtitleText.isVisible = !openBalanceCard.isLoading
            animationView.isVisible = openBalanceCard.isLoading
            backButton.setAccessibilityLabel(openBalanceCard.buttonAccessibilityAction)
            backButton.setOnClickListener { onBalanceClicked(it) }
        }
    }

    fun setClickListener(listener: (() -> Unit)?) {
        clickListener = listener
    }

    // Uses the same toggle as setCard, so a later loaded result only needs setLoading(false) plus
    // setPrice.
    fun setLoading(isLoading: Boolean) = with(binding) {
        subtitleText.isVisible = !isLoading
        animationView.isVisible = isLoading
    }

    // Changes only the text; visibility stays under the control of the loading state.
    fun setPrice(price: String?) = with(binding) {
        subtitleText.setText(price)
    }

}
