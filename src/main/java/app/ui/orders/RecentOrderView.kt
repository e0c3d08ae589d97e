/*
 * Shows one recent order as a panel inflated from a details layout. Construction inflates the
 * layout into this ConstraintLayout and applies equal start and end margins. bindDisplay then
 * copies the OrderDisplay fields into the inflated text views and shows or hides two of them
 * depending on whether subTotal is null. It also rebuilds the item boxes, and because it clears
 * their container first, it can be called again on the same view.
 */
package app.ui.orders

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.DetailsPanelBinding
import app.display3.RecentOrderDisplay
import app.resources2.Dimens
import app.ui.binding.BindableProperty as StyleSetBuilder
import viewstyling.ViewBinder as ViewGroupStyler
import app.view.extensions.setEndMargin
import app.view.extensions.setStartMargin
import orderitemview.TorbeRoOrderBoxView

class RecentOrderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * This is initialized before the init block runs, because property initializers and init
     * blocks execute in declaration order.
     */
    private val binding = DetailsPanelBinding.inflate(LayoutInflater.from(context), this)

    init {

        val styler = ViewGroupStyler(this)
        val styleBuilder = StyleSetBuilder<ViewGroup>()
        styleBuilder.setStartMargin(resources.getDimensionPixelOffset(Dimens.contentMargin))
        styleBuilder.setEndMargin(resources.getDimensionPixelOffset(Dimens.contentMargin))
        styler.applyStyle(styleBuilder.build())

    }

    fun bindDisplay(display: RecentOrderDisplay.OrderDisplay) = with(display) {
        binding.headerText.text = hotelName
        binding.labelText.text = outlet
        binding.valueText.text = total
        binding.detailText.text = totalPriceText
        binding.subtitleText.text = orderDate

        binding.extraText.text = subTotalText
        binding.noteText.text = title

        // The without-tax label and its value are shown or hidden together. Both depend only on
        // whether subTotal is null.
        if(subTotal != null){
            binding.extraText.visibility = View.VISIBLE
        }else{
            binding.extraText.visibility = View.GONE

        }

        binding.footerText.text = subTotal
        if(subTotal == null){
            binding.footerText.visibility = View.GONE
        }else{
            binding.footerText.visibility = View.VISIBLE
        }


        binding.titleText.text = paymentInfo

        // Clearing first stops a rebind from adding boxes after those left from an earlier order.
        binding.contentLayout.removeAllViews()
        orderItems.forEach {
            // Adds one box per order item, in list order; an empty list leaves the container
            // empty.
            val box = TorbeRoOrderBoxView(context)
            box.setData(it)
            binding.contentLayout.addView(box)
        }
    }

}
