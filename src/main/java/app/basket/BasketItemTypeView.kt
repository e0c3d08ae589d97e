/*
 * A row view showing an item type as a title with an optional coloured tag beneath it; bind fills
 * the title, then either styles and shows the tag or hides it.
 */
package app.basket

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.basket.display.TorbeRoBasketItemTypeDisplay
import app.databinding.LabelPairBinding

class BasketItemTypeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val viewBinding = LabelPairBinding.inflate(LayoutInflater.from(context), this)

    fun bind(display: TorbeRoBasketItemTypeDisplay) {
        viewBinding.title.text = display.type
        // The tag's textColor and tagColor are colour resource ids resolved through the context,
        // and the tag colour becomes the subtitle's background tint.
        display.tag?.let { tag ->
            viewBinding.subtitle.isVisible = true
            viewBinding.subtitle.text = tag.tagText
            viewBinding.subtitle.setTextColor(context.getColor(tag.textColor))
            viewBinding.subtitle.backgroundTintList =
                context.getColorStateList(tag.tagColor)
        } ?: run {
            viewBinding.subtitle.isVisible = false
        }
    }
}
