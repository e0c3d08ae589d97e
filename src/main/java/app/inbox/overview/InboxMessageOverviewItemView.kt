/*
 * Builds an inbox row from an inflated image layout and fills it from one message: caption,
 * resized top image, and a dot shown only when the message asks for it. bind tags the image and
 * caption with names derived from the message id. A click on the overlay passes the message and a
 * map from those two views to the same names to the registered listener.
 */
package app.inbox.overview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import app.inbox.InboxTransitionNames
import app.resources2.Dimens
import app.ui.binding.ImageGuidelinesBinding
import app.ui.extensions.loadImageResized
import inbox2.InboxItem

class InboxMessageOverviewItemView : ConstraintLayout {
    /**
     * Null means clicks do nothing. It is read at click time, so setting it after bind still
     * applies to this row.
     */
    private var listener: ((InboxItem.InboxMessage, Map<View, String>) -> Unit)? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Every constructor ends here, so binding is assigned before any call to bind. The layout
        // is inflated with this view as its parent.
        binding = ImageGuidelinesBinding.inflate(LayoutInflater.from(context), this)
    }

    fun setListener(listener: ((InboxItem.InboxMessage, Map<View, String>) -> Unit)?) {
        this.listener = listener
    }

    private val binding: ImageGuidelinesBinding

    fun bind(item: InboxItem.InboxMessage) {
        ViewCompat.setTransitionName(
            binding.topImage,
            InboxTransitionNames.imageTransitionName(item.messageId)
        )
        ViewCompat.setTransitionName(
            binding.captionText,
            InboxTransitionNames.titleTransitionName(item.messageId)
        )

        // Both cases are set so that binding the view to another message clears a dot left from
        // the previous one.
        binding.bottomImage.visibility = if (item.displayDot) VISIBLE else GONE

        val display = item.messageDisplay

        binding.captionText.text = display.title
        binding.topImage.loadImageResized(
            display.imageUrl,
            preferredSize = Dimens.smallImageSize
        )

        // The listener is replaced on each bind, so a click always reports the message bound last.
        binding.overlayView.setOnClickListener {
            onItemClicked(item, it)
        }
    }

    /**
     * The names are rebuilt with the same functions used in bind, so the map matches the names
     * already set on the views.
     */
    private fun onItemClicked(item: InboxItem.InboxMessage, view: View) {
        listener?.invoke(
            item, mapOf(
                binding.topImage to InboxTransitionNames.imageTransitionName(item.messageId),
                binding.captionText to InboxTransitionNames.titleTransitionName(item.messageId)
            )
        )
    }
}
