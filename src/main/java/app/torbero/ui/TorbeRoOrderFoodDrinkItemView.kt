/*
 * Food or drink menu row that inflates its layout into this view, then on each bind fills the text
 * fields and toggles the image, basket badge and calorie text from one display. A click reports
 * only the item's id to the listener. That listener is read at click time, so it may be set before
 * or after bind. Each bind replaces the previous click handler.
 */
package app.torbero.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.databinding.OrderSummaryBinding
import bu.TorbeRoOrderMenuFoodDrinkDisplay
import app.torbero.resources.TorbeRoResources
import app.resources2.Dimens
import app.ui.extensions.loadImageResized
import app.ui.view.setSelectableBackground

class TorbeRoOrderFoodDrinkItemView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  private var onItemClickListener: ((String) -> Unit)? = null
  private val binding = OrderSummaryBinding.inflate(LayoutInflater.from(context), this)

  init {
    binding.apply {
      // Only the bottom padding is replaced; the other three sides keep their current values.
      val padding = resources.getDimensionPixelSize(Dimens.itemBottomPadding)
      setPadding(paddingLeft, paddingTop, paddingRight, padding)
      setSelectableBackground()
    }
  }

  fun setOnItemClickListener(listener: ((String) -> Unit)?) {
    onItemClickListener = listener
  }

  fun bind(item: TorbeRoOrderMenuFoodDrinkDisplay) {
    // The image loads only when a URL is present. Visibility is set on the next line either way,
    // so rebinding with a null URL hides the image.
    item.imageUrl?.let {
      val imageSize = resources.getDimensionPixelSize(TorbeRoResources.foodDrinkImageSize)
      binding.imageView.loadImageResized(
        it,
        imageSize
      )
    }
    binding.imageView.isVisible = item.imageUrl != null
    binding.textFifth.text = item.title
    binding.textThird.text = item.description
    binding.textFourth.text = item.price
    binding.textSixth.text = item.traits
    binding.textFirst.text = item.itemCountInBasket
    binding.frameLayout.isVisible = item.itemCountInBasket != null
    binding.textSecond.text = item.calories
    // Null and empty calories both hide the text, and isGone removes it from layout as well.
    if (item.calories.isNullOrEmpty())
      binding.textSecond.isGone = true
    else binding.textSecond.isVisible = true
    setOnClickListener { item.notifyItemClicked(it) }
  }

  private fun TorbeRoOrderMenuFoodDrinkDisplay.notifyItemClicked(view: View) {
    onItemClickListener?.invoke(id)
  }
}
