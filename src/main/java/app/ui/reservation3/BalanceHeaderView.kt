/*
 * A title and subtitle row that ReservationBalanceSectionView creates for each PendingItem,
 * passing in the ItemRow that the PendingItem wraps. Construction inflates the layout and applies
 * 8 top and bottom margins, and setDisplay can then be called again to rebind the text.
 */
package app.ui.reservation3

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.BindableProperty
import viewstyling.ViewBinder as ViewStyler
import app.checkout.display.BalanceListItem
import app.ui.binding.FrameTextBinding
import app.view.extensions.setBottomMargin
import app.view.extensions.setTopMargin

class BalanceHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Public, unlike the bindings in the other balance rows, so callers can reach the title and
     * subtitle views directly.
     */
    val viewBinding = FrameTextBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Build the spacing style and apply it to this layout
        val styleApplier: ViewStyler = ViewStyler(this)
        val styleBuilder = BindableProperty<ViewGroup>()
        styleBuilder.setTopMargin(8)
        styleBuilder.setBottomMargin(8)
        styleApplier.applyStyle(styleBuilder.build())
    }

    fun setDisplay(display: BalanceListItem.ItemRow) {

        viewBinding.titleText.text = display.description
        // Only the price's value text is shown, and the row's PriceStyle is not read, so both
        // texts keep the style their layout gives them.
        viewBinding.subtitleText.text = display.price.value

    }

}
