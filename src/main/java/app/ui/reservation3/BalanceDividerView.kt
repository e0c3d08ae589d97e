/*
 * A spacer row that ReservationBalanceSectionView adds for each Placeholder item. It shows no
 * data, so all of its setup happens at construction: it inflates its layout into itself, then
 * applies an 8 top and 8 bottom margin.
 */
package app.ui.reservation3

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.BindableProperty
import viewstyling.ViewBinder as ViewStyler
import app.ui.binding.SingleViewBinding
import app.view.extensions.setBottomMargin
import app.view.extensions.setTopMargin

class BalanceDividerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = SingleViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Build the spacing style and apply it to this layout
        val styleApplier: ViewStyler = ViewStyler(this)
        val styleBuilder = BindableProperty<ViewGroup>()
        styleBuilder.setTopMargin(8)
        styleBuilder.setBottomMargin(8)
        // build() turns the collected margins into one style that the styler applies to this view,
        // giving the same spacing as the other balance rows.
        styleApplier.applyStyle(styleBuilder.build())
    }
}
