/*
 * A two-text row for an ItemRow that ReservationBalanceSectionView adds for each ItemRow in a
 * section: the first text holds the description and the second the price. Construction inflates
 * the layout and applies 8 top and bottom margins. setDisplay then fills both texts and picks a
 * text style from the row's PriceStyle.
 */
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
import app.view.extensions.setTextStyleRes
import app.view.extensions.setBottomMargin
import app.view.extensions.setTopMargin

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
        styleBuilder.setTopMargin(8)
        styleBuilder.setBottomMargin(8)
        styleApplier.applyStyle(styleBuilder.build())
    }

    fun setDisplay(display: BalanceListItem.ItemRow) {

        binding.firstText.text = display.description
        binding.secondText.text = display.price.value

        // Every branch sets a style on both texts, so a recycled view rebound from BOLD to another
        // style does not keep the bold text.
        when (display.style) {
            BalanceListItem.PriceStyle.BOLD-> {
                binding.firstText.setTextStyleRes(Strings.boldText)
                binding.secondText.setTextStyleRes(Strings.boldText)
            }

            // Only the price is struck through. The description stays regular, so the item still
            // reads normally while its old price is marked.
            BalanceListItem.PriceStyle.STRIKETHROUGH-> {
                binding.firstText.setTextStyleRes(Strings.regularText)
                binding.secondText.setTextStyleRes(Strings.regularText)
                binding.secondText.apply {
                    // The OR keeps the paint flags the text already has and adds the
                    // strike-through line on top of them.
                    paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    setTextStyleRes(Strings.strikethroughText)
                }
            }

            else-> {
                binding.firstText.setTextStyleRes(Strings.regularText)
                binding.secondText.setTextStyleRes(Strings.regularText)
            }
        }
    }

}
