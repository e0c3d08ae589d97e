/*
 * Price row for an order item, with a note, an amount counter, and plus, minus and info buttons.
 * setData redraws everything from the given values and rebinds the click listeners on every call,
 * so the buttons report amounts relative to the last setData call. The callbacks report a proposed
 * new amount rather than changing the shown one.
 */
package com.ralretia.app.torbero.presentation.ui.legacy_torbero.order.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import app.ui.extensions.clampInt
import app.resources2.Colors
import app.resources2.Drawables
import app.databinding.ToolbarActionsBinding

class TorbeRoLegacyOrderPriceContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val colorDefault = ResourcesCompat.getColor(resources, Colors.primaryText, null)
    private val colorDisabled = ResourcesCompat.getColor(resources, Colors.disabledText, null)

    private val binding = ToolbarActionsBinding.inflate(LayoutInflater.from(context), this)

    var infoClicked: (() -> Unit)? = null
    var amountChanged: ((Int) -> Unit)? = null

    private fun onPlusClick(amount: Int) {
        amountChanged?.invoke(clampAmount(amount, 1))
    }

    private fun onMinusClick(amount: Int) {
        amountChanged?.invoke(clampAmount(amount, -1))
    }

    private fun onInfoClick() {
        infoClicked?.invoke()
    }

    /**
     * This passes amount plus delta to clampInt with bounds 0 and MAX_AMOUNT; for example, amount
     * 3 with delta 1 asks for 4 within 0..10.
     */
    private fun clampAmount(amount: Int, delta: Int): Int {
        return clampInt(amount + delta, 0, MAX_AMOUNT)
    }

    fun setData(
        note: String?,
        price: String,
        amount: Int,
        isAvailableForOrder: Boolean,
        displayWithoutOrderOption: Boolean
    ) {
        binding.secondLabel.visibility = if (note != null) VISIBLE else GONE
        binding.secondLabel.text = note

        binding.firstLabel.text = price
        binding.thirdLabel.text = amount.toString()

        // The minus button and the count show only when the item can be ordered and at least one
        // is chosen. The plus button shows whenever the item is orderable, and the info button
        // only when it is not.
        binding.thirdLabel.visibility =
            if (isAvailableForOrder && amount != 0) VISIBLE else GONE
        binding.firstButton.visibility =
            if (isAvailableForOrder && amount != 0) VISIBLE else GONE

        binding.secondButton.visibility = if (isAvailableForOrder) VISIBLE else GONE
        binding.thirdButton.visibility = if (!isAvailableForOrder) VISIBLE else GONE

        // Display-only mode hides all four controls regardless of the rules above, leaving only
        // the price and note.
        if (displayWithoutOrderOption) {
            binding.thirdLabel.visibility = GONE
            binding.firstButton.visibility = GONE
            binding.secondButton.visibility = GONE
            binding.thirdButton.visibility = GONE
        }

        // Once the amount reaches MAX_AMOUNT, the plus button is disabled and shows its disabled
        // icon.
        binding.secondButton.isEnabled = amount < MAX_AMOUNT
        binding.secondButton.setImageResource(
            if (amount >= MAX_AMOUNT) Drawables.plusDisabled
            else Drawables.plus
        )

        // Each listener captures this call's amount. If the caller does not call setData again
        // after amountChanged, repeated taps report the same value.
        binding.secondButton.setOnClickListener {
            onPlusClick(amount)
        }
        binding.firstButton.setOnClickListener {
            onMinusClick(amount)
        }

        binding.thirdButton.setOnClickListener {
            onInfoClick()
        }

        // Price and note use the default color when the item is orderable or in display-only mode,
        // and the disabled color otherwise.
        val color =
            if (isAvailableForOrder || displayWithoutOrderOption) colorDefault else colorDisabled
        binding.firstLabel.setTextColor(color)
        binding.secondLabel.setTextColor(color)
    }

    companion object {
        private const val MAX_AMOUNT = 10
    }
}
