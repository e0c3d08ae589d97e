/*
 * A clickable basket line showing amount, name and price, with nested rows for the item's extras.
 * The owner sets a listener, and each bind rebuilds the extra rows and reports the item's basket
 * id on click.
 */
package app.basket

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import app.basket.display.TorbeRoBasketOrderItemDisplay
import app.databinding.TextListBinding
import app.resources2.Dimens
import app.ui.view.setSelectableBackground

class TorbeRoBasketView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val viewBinding = TextListBinding.inflate(LayoutInflater.from(context), this)
    private var clickListener: ((String) -> Unit)? = null

    init {
        // Sides get one padding size and the bottom another; top padding is left unchanged.
        val horizontalPadding = resources.getDimensionPixelSize(Dimens.dimenL)
        val verticalPadding = resources.getDimensionPixelSize(Dimens.dimenT)
        updatePadding(
            left = horizontalPadding,
            right = horizontalPadding,
            bottom = verticalPadding,
        )
        setSelectableBackground()
    }

    fun setClickListener(listener: ((String) -> Unit)?) {
        clickListener = listener
    }

    fun bind(display: TorbeRoBasketOrderItemDisplay) {
        viewBinding.titleText.text = display.amount
        viewBinding.firstText.text = display.name
        viewBinding.secondText.text = display.price

        // Clearing first stops a rebind from stacking rows left from an earlier item.
        viewBinding.containerLayout.removeAllViews()

        display.extras?.forEach { extra ->
            val view = BasketExtraItemView(context).apply {
                bind(extra)
            }
            viewBinding.containerLayout.addView(view)
        }

        // A null or empty extras list adds no rows and hides the container.
        viewBinding.containerLayout.isVisible = display.extras.isNullOrEmpty().not()
        // The listener is read at click time, so one set after bind is still used; with none set,
        // a click does nothing.
        setOnClickListener {
            clickListener?.invoke(display.basketItemId)
        }
    }
}
