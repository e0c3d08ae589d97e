/*
 * A row view that shows one basket extra as a name and a price in two text fields.
 */
package app.basket

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.basket.display.TorbeRoBasketOrderExtra
import app.databinding.TwoTextBinding

class BasketExtraItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflates the two-text layout with this view as its parent, so the fields exist as soon as
     * the view is constructed.
     */
    val viewBinding = TwoTextBinding.inflate(LayoutInflater.from(context), this)

    fun bind(display: TorbeRoBasketOrderExtra) {
        viewBinding.firstText.text = display.extra
        viewBinding.secondText.text = display.extraPrice
    }
}
