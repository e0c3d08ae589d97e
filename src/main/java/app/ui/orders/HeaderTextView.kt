/*
 * Provides a header text view that styles itself once when it is constructed and afterwards only
 * receives title text. The init block collects a text style and start and end margins into a
 * builder, and a styler applies the built set to this view. bindHeader only replaces the text and
 * leaves that styling in place.
 */
package app.ui.orders

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import app.display3.RecentOrderDisplay
import app.resources2.Dimens
import app.resources2.Strings
import app.ui.binding.BindableProperty as StyleSetBuilder
import binding.TextViewBinder as Styler
import model.BindingModel
import app.ui.style.TextViewStyler
import app.view.extensions.setEndMargin
import app.view.extensions.setStartMargin

class HeaderTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        val styler: Styler<BindingModel, TextView> = TextViewStyler(this)
        val styleBuilder = StyleSetBuilder<TextView>()
        styleBuilder.add(Strings.headerTextStyle)
        // The start margin uses headerMarginStart while the end margin reuses contentMargin, so
        // the two sides can differ.
        styleBuilder.setStartMargin(resources.getDimensionPixelOffset(Dimens.headerMarginStart))
        styleBuilder.setEndMargin(resources.getDimensionPixelOffset(Dimens.contentMargin))
        styler.applyStyle(styleBuilder.build())

    }

    fun bindHeader(header: RecentOrderDisplay.TitleDisplay) {
        text = header.title
    }
}
