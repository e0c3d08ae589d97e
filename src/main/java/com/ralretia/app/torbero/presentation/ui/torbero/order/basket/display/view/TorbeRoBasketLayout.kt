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
        get() = binding.listView.adapter
        set(value) {
            binding.listView.adapter = value
        }

    val viewBinding: DetailPageBinding
        get() = binding

    /**
     * Fills every text field from one display object. Date and status depend on a non-blank
     * status, while the other fields are always overwritten.
     */
    fun setDisplay(display: TorbeRoBasketDisplay) {
        with(binding) {
            titleText.text = display.title
            noteText.text = display.taxes.note
            totalText.text = display.taxes.total
            summaryText.text = display.taxes.summary
            priceText.text = display.taxes.price
            // Date and status rows are only shown when a status is present
            if (display.taxes.status.isNotBlank()) {
                // Date is tied to status, so a date without a status is hidden.
                dateText.text =  display.taxes.date
                statusText.text =  display.taxes.status
            } else {
                dateText.visibility = View.GONE
                statusText.visibility = View.GONE
            }
            tagText.text = display.totalPrice.tag
            footerText.text = display.totalPrice.footer
        }
    }
}
