/*
 * Category button text view that sets a fixed label, 10dp by 6dp padding and a styler binding at
 * construction. On each bind it shows a grouping name and switches between two preloaded colors by
 * selection state. A click hands the display's whole list of category ids to the listener, which
 * is read at click time.
 */
package app.torbero.ui

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import app.ui.binding.BindableProperty
import app.ui.binding.BindableProperty as BindingConfig
import binding.TextViewBinder
import model.BindingModel
import bu.TorbeRoOrderMenuPrimaryCategoryButtonDisplay
import app.resources2.Colors
import app.resources2.Strings
import app.ui.style.TextViewStyler

class TorbeRoOrderHighlightedTextView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : AppCompatTextView(
  context,
  attrs,
  defStyleAttr
) {
  private var onItemClickListener: ((List<String>) -> Unit)? = null

  /**
   * Both colors are resolved once at construction, so each bind only swaps between them; the null
   * theme means no theme attributes are applied.
   */
  private val normalTextColor = ResourcesCompat.getColor(
    resources,
    Colors.categoryButtonText,
    null
  )
  private val highlightedTextColor = ResourcesCompat.getColor(
    resources,
    Colors.categoryButtonTextSelected,
    null
  )

  init {
    setText(Strings.categoryButtonLabel)
    val binder: TextViewBinder<BindingModel, TextView> = TextViewStyler(this)
    val configurable: BindingConfig<TextView> = BindableProperty()
    // Dip values are converted to pixels and truncated by toInt; at density 2.0, 10dp gives 20 px
    // and 6dp gives 12 px.
    val horizontalPadding =
      TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, resources.displayMetrics).toInt()
    val verticalPadding =
      TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, resources.displayMetrics).toInt()
    setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
    binder.bind(configurable.build())
  }

  fun setOnItemClickListener(listener: ((List<String>) -> Unit)?) {
    onItemClickListener = listener
  }

  fun bind(display: TorbeRoOrderMenuPrimaryCategoryButtonDisplay) {
    text = display.groupingLevelName
    if (display.isSelected)
      setTextColor(highlightedTextColor)
    else
      setTextColor(normalTextColor)
    setOnClickListener {
      display.notifyClicked(
        it
      )
    }
  }

  private fun TorbeRoOrderMenuPrimaryCategoryButtonDisplay.notifyClicked(view: View) {
    onItemClickListener?.invoke(categoryIds)
  }
}
