package app.ui.reservation3

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.BindableProperty
import viewstyling.ViewBinder as ViewStyler
import app.checkout.display.BalanceListItem
import app.resources2.Strings
import app.ui.binding.TwoLineTextBinding
import app.view.extensions.setTextStyleRes as b
import app.view.extensions.setBottomMargin as c
import app.view.extensions.setTopMargin as h

/**
 * A two-line row with a description and a price, styled by the item's PriceStyle.
 */
class ReservationBalanceItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = TwoLineTextBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Build the spacing style and apply it to this layout
        val styleApplier: ViewStyler = ViewStyler(this)
        val styleBuilder = BindableProperty<ViewGroup>()
        styleBuilder.h(8)
        styleBuilder.c(8)
        styleApplier.applyStyle(styleBuilder.build())
    }

    fun setDisplay(display: BalanceListItem.ItemRow) {

        binding.firstText.text = display.description
        binding.secondText.text = display.price.value

        // Each branch restyles both texts. Any style other than BOLD or STRIKETHROUGH falls back
        // to regular text.
        when (display.style) {
            BalanceListItem.PriceStyle.BOLD-> {
                binding.firstText.b(Strings.boldText)
                binding.secondText.b(Strings.boldText)
            }

            BalanceListItem.PriceStyle.STRIKETHROUGH-> {
                binding.firstText.b(Strings.regularText)
                binding.secondText.b(Strings.regularText)
                binding.secondText.apply {
                    // The strike-through flag is OR-ed into the existing paint flags, so flags
                    // already set on the price stay set.
                    paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    b(Strings.strikethroughText)
                }
            }

            else-> {
                binding.firstText.b(Strings.regularText)
                binding.secondText.b(Strings.regularText)
            }
        }
    }

}
