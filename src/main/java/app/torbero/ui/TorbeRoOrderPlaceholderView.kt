/*
 * Placeholder row that only inflates its layout into this view at construction; it has no bind
 * method, data or listeners.
 */
package app.torbero.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.IncludeBinding

class TorbeRoOrderPlaceholderView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  private val binding = IncludeBinding.inflate(LayoutInflater.from(context), this)
}
