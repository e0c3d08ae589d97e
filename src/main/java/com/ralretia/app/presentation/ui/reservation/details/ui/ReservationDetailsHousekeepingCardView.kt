/*
 * Shows the housekeeping card of a reservation: a title, a description and an arrow button whose
 * tap is forwarded to a stored listener. setCard applies the card padding and binds all text on
 * each call. The listener is read when the button is tapped, so it can be set at any time.
 */
package com.ralretia.app.presentation.ui.reservation.details.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.ui.binding.ArrowButtonRowBinding
import app.ui.extensions.setAccessibilityLabel
import reservation.display.ReservationDetailsHousekeepingDisplay
import app.resources2.Dimens
import app.resources2.Drawables

class ReservationDetailsHousekeepingCardView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding =
        ArrowButtonRowBinding.inflate(LayoutInflater.from(context), this)

    // Null means button taps do nothing.
    private var clickListener: (() -> Unit)? = null

    init {
        background = ContextCompat.getDrawable(context, Drawables.cardBackground)
        orientation = VERTICAL
    }

    private fun onCardClicked(view: View) {
        clickListener?.invoke()
    }

    // Top uses the card top padding; left, right and bottom all use the horizontal padding.
    private fun applyPadding() {
        val lateralPadding = resources.getDimensionPixelOffset(Dimens.cardHorizontalPadding)
        setPadding(
            lateralPadding,
            resources.getDimensionPixelOffset(Dimens.cardTopPadding),
            lateralPadding,
            lateralPadding
        )
    }

    fun setCard(display: ReservationDetailsHousekeepingDisplay) {
        applyPadding()
        with(binding) {
            subtitleText.setText(display.title)
            titleText.setText(display.description)
            arrowButton.setText(display.button)
            arrowButton.setAccessibilityLabel(display.buttonAccessibilityAction)
            // Reassigning the handler on every setCard keeps a single handler on the button.
            arrowButton.setOnClickListener { onCardClicked(it) }
        }
    }

    fun setClickListener(listener: (() -> Unit)?) {
        clickListener = listener
    }
}
