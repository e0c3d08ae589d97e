/*
 * A vertical card with a title label and a container that holds one GuestCardView row per guest.
 * setCard rebuilds every row from scratch, and each row gets the same action listener.
 * resetLoading turns off the loading state on whichever rows are currently present.
 */
package com.ralretia.app.presentation.ui.components.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import app.ui.binding.TextRowBinding
import cards.GuestsCardDisplay
import app.ui.contact.GuestCardView
import app.reservation.overview.OverviewAction
import app.resources2.Dimens
import app.resources2.Drawables

class GuestsCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding : TextRowBinding

    init {
        // Inflation happens in init, before padding is applied. The bottom padding is zero, and
        // only the top and the sides use the card dimens.
        binding = TextRowBinding.inflate(LayoutInflater.from(context), this)
        orientation = VERTICAL
        background = ContextCompat.getDrawable(context, Drawables.cardBackground)
        applyPadding()
    }

    private fun applyPadding() {
        val horizontalPadding = resources.getDimensionPixelOffset(Dimens.cardPaddingHorizontal)
        val verticalPadding = resources.getDimensionPixelOffset(Dimens.cardPaddingVertical)
        setPadding(
            horizontalPadding,
            verticalPadding,
            horizontalPadding,
            0
        )
    }

    /**
     * Only GuestCardView children are touched. Any other child in the container is skipped.
     */
    fun resetLoading() {
        binding.container.children
            .filterIsInstance<GuestCardView>()
            .forEach { it.setLoading(false) }
    }

    fun setCard(display: GuestsCardDisplay, listener: ((OverviewAction) -> Unit)?) {
        binding.label.text = display.title
        // Old rows are removed first so that repeated calls do not stack duplicates. Any loading
        // state on those rows goes with them.
        binding.container.removeAllViews()
        // An empty guest list leaves the container empty, so only the label shows.
        display.guests.forEach {
            val child = GuestCardView(context).apply {
                setDisplay(it)
                // The same listener, possibly null, is passed unchanged to every row.
                setClickListener(listener)
            }
            binding.container.addView(child)
        }
    }
}
