package app.ui.reservation3

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.checkout.display.BalanceListItem
import app.resources2.Strings
import app.ui.binding.TwoLineTextBinding
import app.view.extensions.b
import app.view.extensions.c
import app.view.extensions.h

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
        val styleApplier: j8.i_2<m8.d_2, ViewGroup> = e.a_2(this)
        val styleBuilder = j8.a_2<ViewGroup>()
        styleBuilder.h(8)
        styleBuilder.c(8)
        styleApplier.b(styleBuilder.c())
    }

    fun setDisplay(display: BalanceListItem.ItemRow) {

        binding.reservationBalanceItemDescription.text = display.description
        binding.reservationBalanceItemPrice.text = display.price.text

        // Each branch restyles both texts. Any style other than BOLD or STRIKETHROUGH falls back
        // to regular text.
        when (display.style) {
            BalanceListItem.PriceStyle.BOLD-> {
                binding.reservationBalanceItemDescription.b(Strings.boldText)
                binding.reservationBalanceItemPrice.b(Strings.boldText)
            }

            BalanceListItem.PriceStyle.STRIKETHROUGH-> {
                binding.reservationBalanceItemDescription.b(Strings.regularText)
                binding.reservationBalanceItemPrice.b(Strings.regularText)
                binding.reservationBalanceItemPrice.apply {
                    // The strike-through flag is OR-ed into the existing paint flags, so flags
                    // already set on the price stay set.
                    paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    b(Strings.strikethroughText)
                }
            }

            else-> {
                binding.reservationBalanceItemDescription.b(Strings.regularText)
                binding.reservationBalanceItemPrice.b(Strings.regularText)
            }
        }
    }

}
