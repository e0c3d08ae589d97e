package com.ralretia.app.torbero.presentation.ui.legacy_torbero.success.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.GuidelineLayoutBinding
import app.dining.result.TorbeRoLegacySuccessDisplay
import callelio.order_success.TorbeRoLegacySuccessText
import orderitemview.TorbeRoOrderBoxView

/**
 * Order card of the legacy success screen: the outlet, the ordered lines, the total and the total
 * without tax, in the row layout of the confirmation screen's order box.
 */
class TorbeRoLegacyOrderCard @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = GuidelineLayoutBinding.inflate(LayoutInflater.from(context), this)

    /** Sets the card's title and the labels of its two total rows. */
    fun bind(text: TorbeRoLegacySuccessText) {
        binding.firstText.text = text.cardTitle
        binding.thirdText.text = text.cardTotal
        binding.fifthText.text = text.cardTotalWithoutTax
    }

    /** Shows the order; the row without tax shows only when the display has that amount. */
    fun setData(display: TorbeRoLegacySuccessDisplay) {
        binding.fourthText.text = display.outlet
        binding.secondText.text = display.total

        val withoutTaxVisibility = if (display.totalWithoutTax != null) View.VISIBLE else View.GONE
        binding.fifthText.visibility = withoutTaxVisibility
        binding.sixthText.visibility = withoutTaxVisibility
        binding.sixthText.text = display.totalWithoutTax

        binding.container.removeAllViews()
        display.lines.forEach { line ->
            val view = TorbeRoOrderBoxView(context)
            view.setData(line)
            binding.container.addView(view)
        }
    }
}
