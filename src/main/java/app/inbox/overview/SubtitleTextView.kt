package app.inbox.overview

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import app.resources2.Dimens
import app.resources2.Strings
import app.ui.binder.BindableProperty
import app.ui.binder.TextViewBinder
import app.ui.model.BindingModel
import app.ui.style.TextViewStyler
import app.view.extensions.bottomMargin
import app.view.extensions.endMargin
import app.view.extensions.startMargin
import app.view.extensions.topMargin
import inbox2.InboxItem

class SubtitleTextView : AppCompatTextView {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val binder: TextViewBinder<BindingModel, TextView> = TextViewStyler(this)

        binder.bind(BindableProperty<BindingModel>().apply {

            textStyle(Strings.subtitleTextStyle)

            // The start margin has its own spacing while the end matches the horizontal spacing,
            // so this text is inset differently from the other side.
            startMargin(resources.getDimensionPixelOffset(Dimens.subtitleStartSpacing))
            endMargin(resources.getDimensionPixelOffset(Dimens.horizontalSpacing))
            topMargin(resources.getDimensionPixelOffset(Dimens.verticalSpacing))
            bottomMargin(resources.getDimensionPixelOffset(Dimens.verticalSpacing))

        }.build())
    }

    /**
     * Only the text varies per item, so rebinding a recycled view keeps its styling.
     */
    fun bind(item: InboxItem.Title) {
        text = item.title
    }
}
