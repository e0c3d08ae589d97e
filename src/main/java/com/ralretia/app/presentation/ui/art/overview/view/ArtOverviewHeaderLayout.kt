/*
 * A collapsing app bar header that fades one text line as the bar scrolls and sizes the other
 * line's fit to its width. It registers itself as its own offset listener at creation, turns each
 * offset into a collapse fraction, and defers the alpha change with post. The subtitle property
 * writes binding.titleText and the title property writes binding.subtitleText, and each getter
 * returns what its own setter stored.
 */
package com.ralretia.app.presentation.ui.art.overview.view

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.appbar.AppBarLayout
import app.ui.binding.CollapsingHeaderBinding
import app.ui.extensions.dpToPx
import kotlin.math.abs
import kotlin.math.max
import app.resources2.Layouts

class ArtOverviewHeaderLayout(
    context: Context,
    attrs: AttributeSet?
) : AppBarLayout(context, attrs), AppBarLayout.OnOffsetChangedListener {

    private var subtitleText: CharSequence? = null
    private var titleText: CharSequence? = null
    private var subtitleMaxSize: Float = SUBTITLE_SIZE
    private var subtitleMinSize: Float = SUBTITLE_SIZE - SUBTITLE_MIN
    private val binding = CollapsingHeaderBinding.inflate(LayoutInflater.from(context), this)

    init {
        addOnOffsetChangedListener(this)
    }

    override fun onOffsetChanged(appBar: AppBarLayout, offset: Int) {
        // For example, an offset of -120 with a scroll range of 300 gives progress 0.4.
        val progress = abs(offset).toFloat() / appBar.totalScrollRange
        post { updateTitleAlpha(progress) }
    }

    var chooseHotel: () -> Unit = {}
        set(value) {
            field = value
            // Setting a new callback replaces the click listener, so only the latest value runs.
            binding.titleText.setOnClickListener { value() }
        }

    var subtitle: CharSequence?
        get() = titleText
        set(value) {
            titleText = value
            // The size is measured against titleText's current width, so at width 0, as before
            // layout, no size fits and 24 is used.
            subtitleMaxSize = measureTextSize(value.toString(), binding.titleText.width)
            subtitleMinSize = subtitleMaxSize - SUBTITLE_MIN
            binding.titleText.text = value
        }

    var title: CharSequence?
        get() = subtitleText
        set(value) {
            subtitleText = value
            binding.subtitleText.text = value
        }

    // Set title alpha basically.
    private fun updateTitleAlpha(progress: Float) {
        // Fades faster than the bar scrolls: progress 0.4 gives alpha 0.3, and from about 0.57
        // onward it stays at 0.
        binding.subtitleText.alpha = max(0f, 1 - progress * 1.75f)
    }

    // Largest size, stepping down to SUBTITLE_MIN, at which the text fits into the given width.
    private fun measureTextSize(text: String, width: Int): Float {
        val paint = Paint()
        val typeface = ResourcesCompat.getFont(context, Layouts.headerFont)
        paint.typeface = typeface

        // Steps down one dp at a time from 50 to 24. With a 360 px width, a size whose text
        // measures 300 px passes, since 300 × 1.15 = 345 is below 360.
        for (textSize in SUBTITLE_SIZE.toInt() downTo SUBTITLE_MIN) {
            paint.textSize = resources.dpToPx(textSize.toFloat())

            if (paint.measureText(text) * SUBTITLE_MULTIPLIER < width) {
                return textSize.toFloat()
            }
        }

        return SUBTITLE_MIN.toFloat()
    }

    companion object {
        private const val SUBTITLE_SIZE = 50f
        private const val SUBTITLE_MIN = 24
        private const val SUBTITLE_MULTIPLIER = 1.15F
    }
}
