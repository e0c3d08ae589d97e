/*
 * Shows a footer item as a single action button whose label comes from the footer's close text.
 * The click handler is stored apart from the button and read only when a click happens, so it can
 * be set before or after bind.
 */
package app.torbero.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.ActionButtonBinding
import app.fnb.orderdisplay.DisplayItem

class ActionItemView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  private val binding = ActionButtonBinding.inflate(LayoutInflater.from(context), this)
  private var onClickListener: (() -> Unit)? = null

  fun bind(
    footerItem: DisplayItem.Footer
  ) {
    binding.actionButton.text = footerItem.closeButton
    binding.actionButton.setOnClickListener {
      onClickListener?.invoke()
    }
  }

  fun setOnClickListener(listener: (() -> Unit)?) {
    onClickListener = listener
  }
}
