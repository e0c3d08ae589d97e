package com.ralretia.app.presentation.ui.art.overview.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import artitems.ArtDisplayItem
import app.view.extensions.b
import app.view.extensions.e
import app.view.extensions.f
import app.view.extensions.g
import app.resources2.Dimens
import app.resources2.Strings

class ArtOverviewSubtitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        f.a_2(this).apply {
            val model = j8.a_2<TextView>().apply {
                a(Strings.subtitleStyle)

                // Pixel offsets truncate each dimension to whole pixels. Vertical spacing goes to
                // g and b, and horizontal spacing goes to f and e.
                g(resources.getDimensionPixelOffset(Dimens.spacingVertical))
                b(resources.getDimensionPixelOffset(Dimens.spacingVertical))
                f(resources.getDimensionPixelOffset(Dimens.spacingHorizontal))
                e(resources.getDimensionPixelOffset(Dimens.spacingHorizontal))
            }

            b(model.c())
        }
    }

    /**
     * Styling and spacing are fixed once in init, so each bind only replaces the text.
     */
    fun bind(subtitle: ArtDisplayItem.Subtitle) {
        this.text = subtitle.text
    }
}
