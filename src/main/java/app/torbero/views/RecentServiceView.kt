/*
 * Shows a header item's page header in the caption of an inflated guided-text layout. Bind only
 * sets that text, and calling it again replaces the text.
 */
package app.torbero.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.GuidedTextBinding
import app.fnb.orderdisplay.DisplayItem

class RecentServiceView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  private val binding = GuidedTextBinding.inflate(LayoutInflater.from(context), this)
  fun bind(
    headerItem: DisplayItem.Header
  ) {
    binding.captionText.text = headerItem.pageHeader
  }
}
