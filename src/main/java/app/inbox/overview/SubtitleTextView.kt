/*
 * Builds a text view that styles itself once, at construction. It applies the subtitle text style
 * and start, end, top and bottom margins taken from dimension resources through a text-view
 * binder. bind only sets the text, from the item's title.
 */
package app.inbox.overview

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import app.resources2.Dimens
import app.resources2.Strings
import app.ui.binding.BindableProperty
import binding.TextViewBinder
import model.BindingModel
import app.ui.style.TextViewStyler
import app.view.extensions.setBottomMargin as bottomMargin
import app.view.extensions.setEndMargin as endMargin
import app.view.extensions.setStartMargin as startMargin
import app.view.extensions.setTopMargin as topMargin
import inbox2.InboxItem

class SubtitleTextView : AppCompatTextView {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // The text style and the four margins gathered in the property builder are applied to this
        // view by the bind call below.
        val binder: TextViewBinder<BindingModel, TextView> = TextViewStyler(this)

        binder.bind(BindableProperty<BindingModel>().apply {

            add(Strings.subtitleTextStyle)

            // The start margin uses its own spacing value, while the end margin uses the
            // horizontal spacing. The top and bottom margins share the vertical spacing.
            startMargin(resources.getDimensionPixelOffset(Dimens.subtitleStartSpacing))
            endMargin(resources.getDimensionPixelOffset(Dimens.horizontalSpacing))
            topMargin(resources.getDimensionPixelOffset(Dimens.verticalSpacing))
            bottomMargin(resources.getDimensionPixelOffset(Dimens.verticalSpacing))

        }.build())
    }

    /**
     * Only the text changes per item. The style and margins stay as the constructor set them.
     */
    fun bind(item: InboxItem.Title) {
        text = item.title
    }
}
