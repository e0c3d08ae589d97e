/*
 * A text view for subtitle entries in the art overview list. Its look is fixed once at
 * construction: the init block builds a style from the subtitle style resource plus vertical and
 * horizontal margins, then applies it to the view. bind only replaces the text.
 */
package com.ralretia.app.presentation.ui.art.overview.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import artitems.ArtDisplayItem
import app.ui.binding.BindableProperty
import app.ui.style.TextViewStyler
import app.view.extensions.setBottomMargin
import app.view.extensions.setEndMargin
import app.view.extensions.setStartMargin
import app.view.extensions.setTopMargin
import app.resources2.Dimens
import app.resources2.Strings

class ArtOverviewSubtitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        TextViewStyler(this).apply {
            val model = BindableProperty<TextView>().apply {
                add(Strings.subtitleStyle)

                // Pixel offsets truncate each dimension to whole pixels. Vertical spacing goes to
                // the top and bottom margins, and horizontal spacing to the start and end margins.
                setTopMargin(resources.getDimensionPixelOffset(Dimens.spacingVertical))
                setBottomMargin(resources.getDimensionPixelOffset(Dimens.spacingVertical))
                setStartMargin(resources.getDimensionPixelOffset(Dimens.spacingHorizontal))
                setEndMargin(resources.getDimensionPixelOffset(Dimens.spacingHorizontal))
            }

            // The style is built and applied once per view, so rebinding to another subtitle keeps
            // the same margins and appearance.
            applyStyle(model.build())
        }
    }

    fun bind(subtitle: ArtDisplayItem.Subtitle) {
        this.text = subtitle.text
    }
}
