package com.ralretia.app.torbero.presentation.ui.torbero.order.basket.display.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.basket.display.TorbeRoBasketDisplay
import app.databinding.DetailPageBinding

class TorbeRoBasketLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * Inflating with this view as parent attaches the page layout directly inside it.
     */
    private val binding = DetailPageBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Reads and writes go straight through to the inner list view, so there is no separate adapter
     * field to keep in sync.
     */
    var adapter: RecyclerView.Adapter<*>?
        get() = binding.list.adapter
        set(value) {
            binding.list.adapter = value
        }

    val viewBinding: DetailPageBinding
        get() = binding

    /**
     * Fills every text field from one display object. The state tax label and amount depend on a
     * non-blank state tax, while the other fields are always overwritten.
     */
    fun setDisplay(display: TorbeRoBasketDisplay) {
        with(binding) {
            title.text = display.title
            note.text = display.taxes.subtotalLabel
            total.text = display.taxes.subtotal
            summary.text = display.taxes.salesTaxLabel
            price.text = display.taxes.salesTax
            // The state tax rows are only shown when a state tax is present
            if (display.taxes.stateTax.isNotBlank()) {
                // The label is tied to the amount, so a label without an amount is hidden.
                date.text =  display.taxes.stateTaxLabel
                status.text =  display.taxes.stateTax
                date.visibility = View.VISIBLE
                status.visibility = View.VISIBLE
            } else {
                date.visibility = View.GONE
                status.visibility = View.GONE
            }
            tag.text = display.totalPrice.totalPriceLabel
            footer.text = display.totalPrice.formattedTotalPrice
        }
    }
}
