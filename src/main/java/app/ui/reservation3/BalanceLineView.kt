/*
 * A single-text row that shows a DateItem's date, one per DateItem in a section's list. The layout
 * is inflated first, then init applies 8 top and bottom margins, and after that setDisplay only
 * replaces the text.
 */
package app.ui.reservation3

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.BindableProperty
import viewstyling.ViewBinder as ViewStyler
import app.checkout.display.BalanceListItem
import app.ui.binding.TextViewBinding
import app.view.extensions.setBottomMargin
import app.view.extensions.setTopMargin

class BalanceLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = TextViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Build the spacing style and apply it to this layout
        val styleApplier: ViewStyler = ViewStyler(this)
        val styleBuilder = BindableProperty<ViewGroup>()
        styleBuilder.setTopMargin(8)
        styleBuilder.setBottomMargin(8)
        styleApplier.applyStyle(styleBuilder.build())
    }


    /**
     * The date is written as given, with no formatting here, so the DateItem must already hold
     * text ready for display.
     */
    fun setDisplay(display: BalanceListItem.DateItem) {

        binding.textView.text = display.date
    }

}
