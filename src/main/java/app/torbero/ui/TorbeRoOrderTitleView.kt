/*
 * Category title row that inflates its layout into this view and, on each bind, copies the
 * display's category name into its single text view; it holds no other state.
 */
package app.torbero.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.TorbeRoOrderTitleBinding
import bu.TorbeRoOrderMenuCategoryHeaderDisplay

class TorbeRoOrderTitleView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  private val binding: TorbeRoOrderTitleBinding =
    TorbeRoOrderTitleBinding.inflate(LayoutInflater.from(context), this)

  fun bind(display: TorbeRoOrderMenuCategoryHeaderDisplay) {
    binding.textView.text = display.categoryName
  }
}
