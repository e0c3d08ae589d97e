/*
 * Renders a reservation's extras as a card: a header, an optional action button and one row per
 * extra with a checked or unchecked icon. setCard is the only entry point that fills the view; it
 * sets the header, then the button, then rebuilds the extras rows. The button and the card padding
 * depend on each other, since hiding the button also changes the bottom padding. Button taps go
 * through the stored listener, which is read at tap time, so setClickListener may be called before
 * or after setCard.
 */
package com.ralretia.app.presentation.ui.reservation.details.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.ui.binding.LinearTextBinding
import app.ui.extensions.setAccessibilityLabel
import app.errors.IconRes
import reservation.display.ReservationDetailsExtraDisplay
import reservation.display.ReservationDetailsExtrasCardDisplay
import app.ui.extensions2.setPaddingBottom
import app.ui.extensions2.setPaddingTop
import app.ui.binding.BindableProperty
import app.ui.style.TextViewStyler
import app.resources2.Dimens
import app.resources2.Drawables

class ReservationDetailsExtrasCardView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding =
        LinearTextBinding.inflate(LayoutInflater.from(context), this)

    // Null means button taps are ignored; it is looked up on each tap, so replacing it affects the
    // existing button listener too.
    private var clickListener: (() -> Unit)? = null

    init {
        orientation = VERTICAL
        background = ContextCompat.getDrawable(context, Drawables.cardBackground)
    }

    // Styling runs before binding so padding and text style are set before the name and icon are
    // applied; rows are made not focusable.
    private fun createExtraView(display: ReservationDetailsExtraDisplay): TextView {
        val extraTextView = AppCompatTextView(context)
        styleExtraView(extraTextView, display.textStyle)
        bindExtraView(extraTextView, display)
        extraTextView.focusable = View.NOT_FOCUSABLE
        return extraTextView
    }

    private fun onButtonClicked(view: View) {
        clickListener?.invoke()
    }

    private fun bindExtraView(selfView: TextView, extraDisplay: ReservationDetailsExtraDisplay) {
        selfView.text = extraDisplay.name
        // Only the start (left) slot gets an icon, and which icon depends solely on isChosen.
        selfView.setCompoundDrawablesWithIntrinsicBounds(
            if (extraDisplay.isChosen) IconRes.checked else IconRes.unchecked, 0, 0, 0
        )
        selfView.contentDescription = extraDisplay.name
    }

    private fun styleExtraView(selfView: TextView, textStyle: Int) {
        val textStyler = TextViewStyler(selfView)
        // Holds only the extra's own textStyle and is built and applied at the end, after padding
        // is set.
        val bindingConfig = BindableProperty<TextView>().apply { add(textStyle) }
        val verticalPadding = selfView.resources.getDimensionPixelOffset(Dimens.extraVerticalPadding)
        selfView.setPaddingTop(verticalPadding)
        selfView.setPaddingBottom(verticalPadding)
        selfView.compoundDrawablePadding = selfView.resources.getDimensionPixelOffset(Dimens.extraDrawablePadding)

        textStyler.bind(bindingConfig.build())
    }

    private fun setButton(display: ReservationDetailsExtrasCardDisplay) {
        val extrasCard = binding
        // A null buttonText hides the button and uses the smaller bottom padding; any non-null
        // text shows it and wires the click.
        when (val buttonText = display.buttonText) {
            null -> {
                extrasCard.firstText.isVisible = false
                setPadding(false)
            }
            else -> {
                extrasCard.firstText.setText(buttonText)
                extrasCard.firstText.isVisible = true
                // Each setCard replaces the previous click handler rather than adding another.
                extrasCard.firstText.setOnClickListener { onButtonClicked(it) }
                extrasCard.firstText.setAccessibilityLabel(display.buttonAccessibilityAction)
                setPadding(true)
            }
        }
    }

    private fun setExtras(extras: List<ReservationDetailsExtraDisplay>) {
        val extrasCard = binding
        // Clears old rows so repeated setCard calls don't stack duplicates; an empty list leaves
        // the container empty.
        extrasCard.linearLayout.removeAllViews()
        extras.forEach { extra ->
            extrasCard.linearLayout.addView(createExtraView(extra))
        }
    }

    // When the button is shown, the bottom padding matches the horizontal padding
    private fun setPadding(isButtonShown: Boolean) {
        // For example, with a horizontal padding of 16px and a top padding of 12px, padding is
        // (16,12,16,16) with the button and (16,12,16,12) without it.
        val base = resources.getDimensionPixelOffset(Dimens.cardHorizontalPadding)
        val extra = resources.getDimensionPixelOffset(Dimens.cardTopPadding)

        setPadding(
            base,
            extra,
            base,
            if (isButtonShown) base else extra
        )
    }

    fun setCard(display: ReservationDetailsExtrasCardDisplay) {
        with(binding) {
            secondText.setText(display.header)
        }
        setButton(display)
        setExtras(display.extras)
    }

    fun setClickListener(listener: (() -> Unit)?) {
        clickListener = listener
    }
}
