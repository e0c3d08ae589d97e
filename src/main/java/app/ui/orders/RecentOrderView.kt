package app.ui.orders

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.DetailsPanelBinding
import app.display3.Display2
import app.resources2.Dimens
import app.styling.StyleSetBuilder
import app.styling.Styler
import app.styling.model.ViewGroupBindingModel
import app.ui.style.group.ViewGroupStyler
import app.view.extensions.setEndMargin
import app.view.extensions.setStartMargin
import orderitemview.TorbeRoOrderBoxView

class RecentOrderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Passing this as the parent attaches the panel's views directly to this layout.
     */
    private val binding = DetailsPanelBinding.inflate(LayoutInflater.from(context), this)

    init {

        val styler: Styler<ViewGroupBindingModel, ViewGroup> = ViewGroupStyler(this)
        val styleBuilder = StyleSetBuilder<ViewGroup>()
        styleBuilder.setStartMargin(resources.getDimensionPixelOffset(Dimens.contentMargin))
        styleBuilder.setEndMargin(resources.getDimensionPixelOffset(Dimens.contentMargin))
        styler.applyStyle(styleBuilder.build())

    }

    /**
     * Can be called again with a new display. Every field is overwritten, and the item boxes are
     * rebuilt from scratch.
     */
    fun bindDisplay(display: Display2.OrderDisplay) = with(display) {
        binding.headerText.text = hotelName
        binding.labelText.text = outlet
        binding.valueText.text = total
        binding.detailText.text = priceLabel
        binding.subtitleText.text = date

        binding.torbeRoRecentOrderWithoutTaxPriceLabel.text = priceTaxLabel
        binding.noteText.text = title

        // The without-tax label and its value are shown or hidden together. Both depend only on
        // whether totalWithoutTax is null.
        if(totalWithoutTax != null){
            binding.torbeRoRecentOrderWithoutTaxPriceLabel.visibility = View.VISIBLE
        }else{
            binding.torbeRoRecentOrderWithoutTaxPriceLabel.visibility = View.GONE

        }

        binding.torbeRoRecentOrderWithoutTaxPrice.text = totalWithoutTax
        if(totalWithoutTax == null){
            binding.torbeRoRecentOrderWithoutTaxPrice.visibility = View.GONE
        }else{
            binding.torbeRoRecentOrderWithoutTaxPrice.visibility = View.VISIBLE
        }


        binding.titleText.text = paymentText

        // Clearing first stops boxes from an earlier bind from piling up. One box is then added
        // per line, in list order.
        binding.torbeRoRecentOrderItemContainer.removeAllViews()
        lines.forEach {
            val box = TorbeRoOrderBoxView(context)
            box.setData(it)
            binding.torbeRoRecentOrderItemContainer.addView(box)
        }
    }

}
