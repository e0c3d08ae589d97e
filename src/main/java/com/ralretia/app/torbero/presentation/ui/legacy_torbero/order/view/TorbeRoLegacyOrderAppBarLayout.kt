/*
 * Collapsing order header whose title shrinks and slides as the bar scrolls. Setting title picks
 * the largest size at which the title fits, between MAX_TEXTSIZE and DEFAULT_TEXTSIZE, and stores
 * how far it may shrink from there. The class registers itself as its own offset listener, and
 * each offset becomes a 0-to-1 collapse ratio that drives the title's text size and margins and
 * the footer's fade. Subtitle, outlet and back handler pass straight through to the inflated
 * views.
 */
package com.ralretia.app.torbero.presentation.ui.legacy_torbero.order.view

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import com.ralretia.app.common_presentation.ui.components.button.CMBackButton
import com.ralretia.app.common_presentation.ui.components.recyclerview.CMEpoxyRecyclerView
import com.google.android.material.appbar.AppBarLayout
import app.ui.extensions.dpToPx
import app.ui.extensions.setMargins
import kotlin.math.abs
import designsystem.Fonts
import app.databinding.ToolbarListBinding

class TorbeRoLegacyOrderAppBarLayout(
    context: Context,
    attrs: AttributeSet?
) : AppBarLayout(context, attrs), AppBarLayout.OnOffsetChangedListener {

    /**
     * Until title is set, these assume the title starts at MAX_TEXTSIZE and shrinks by 26 down to
     * DEFAULT_TEXTSIZE.
     */
    private var titleSizeDelta = MAX_TEXTSIZE - DEFAULT_TEXTSIZE
    private var defaultTitleSize = MAX_TEXTSIZE

    private val binding = ToolbarListBinding.inflate(LayoutInflater.from(context), this)

    var title: CharSequence? = null
        set(value) {
            field = value
            // The title is measured against the current width of actionText. Before layout that
            // width is 0, nothing fits, and the size falls to DEFAULT_TEXTSIZE. For example, a
            // title that fits at 40 gives a delta of 16.
            defaultTitleSize = measureTitleTextSize(value.toString(), binding.actionText.width)
            titleSizeDelta = defaultTitleSize - DEFAULT_TEXTSIZE
            binding.actionText.text = value
        }

    var subtitle: CharSequence? = null
        set(value) {
            field = value
            binding.subtitleText.text = value
        }

    var outlet: CharSequence? = null
        set(value) {
            field = value
            binding.titleText.text = value
        }

    var onBackPressed: () -> Unit = {}
        set(value) {
            field = value
            // A click listener is only installed once a handler is assigned, so with the default
            // no-op the back button has none.
            binding.backButton.setOnClickListener { value() }
        }

    private val categoryButtonsLazy = lazy { binding.recyclerView }

    val categoryButtonsRecyclerView: CMEpoxyRecyclerView
        get() = categoryButtonsLazy.value

    init {
        addOnOffsetChangedListener(this)
        binding.backButton.setButtonStyle(CMBackButton.ButtonStyle.Dark)
    }

    // Largest text size, stepping down by 1, at which the text fits the width with 15% headroom.
    private fun measureTitleTextSize(text: String, containerWidth: Int): Float {
        // A fresh Paint with the title font is used only for measuring; each pass sets its text
        // size in pixels from the candidate size.
        val paint = Paint()
        paint.typeface = ResourcesCompat.getFont(context, Fonts.titleFont)
        var size = MAX_TEXTSIZE
        while (size >= DEFAULT_TEXTSIZE) {
            paint.textSize = resources.dpToPx(size)
            if (paint.measureText(text) * 1.15f < containerWidth) {
                return size
            }
            size -= 1
        }
        return DEFAULT_TEXTSIZE
    }

    override fun onOffsetChanged(appBar: AppBarLayout, verticalOffset: Int) {
        // The ratio is 0 when fully expanded and 1 when fully collapsed. For example, an offset of
        // -150 with a 300 scroll range gives 0.5, so a title sized 40 renders at 40 - 16 * 0.5 =
        // 32 sp.
        val appBarScrollRatio = abs(verticalOffset).toFloat() / appBar.totalScrollRange.toFloat()

        post {
            binding.actionText.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                defaultTitleSize - (titleSizeDelta * appBarScrollRatio)
            )

            // The footer fades faster than the bar collapses and is fully transparent from a ratio
            // of about 0.57 onward.
            binding.footerLayout.alpha = (1 - 1.75f * appBarScrollRatio).coerceAtLeast(0f)

            val layoutA = binding.actionText
            val layoutParams = layoutA.layoutParams

            val dy = -verticalOffset
            // The top margin interpolates from 125 sp expanded to 20 sp collapsed, and the start
            // margin from 24 to 74 sp. At ratio 0.5 these are 72.5 and 49 sp, converted to pixels.
            var topMargin = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                DEFAULT_MARGIN_TOP + appBarScrollRatio * (TITLE_MARGIN_TOP - DEFAULT_MARGIN_TOP),
                layoutA.resources.displayMetrics
            ).toInt()

            val startMargin = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                DEFAULT_MARGIN_START + appBarScrollRatio * (TITLE_MARGIN_START - DEFAULT_MARGIN_START),
                layoutA.resources.displayMetrics
            ).toInt()

            // Adding the scrolled distance in pixels cancels the bar's own scroll, so the title's
            // on-screen position follows only the interpolated margin.
            topMargin += dy

            layoutA.setMargins(
                left = startMargin,
                top = topMargin,
                right = (layoutA.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
                bottom = (layoutA.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
            )

            // Reassigning the layout params makes the view request a new layout, so the new
            // margins take effect.
            layoutA.layoutParams = layoutParams
        }
    }

    @Suppress("ConstPropertyName")
    private companion object {
        private const val DEFAULT_MARGIN_START = 24f // sp
        private const val DEFAULT_MARGIN_TOP = 125f // sp
        private const val TITLE_MARGIN_START = 74f // sp
        private const val TITLE_MARGIN_TOP = 20f // sp

        private const val DEFAULT_TEXTSIZE = 24f
        private const val MAX_TEXTSIZE = 50f
    }

}
