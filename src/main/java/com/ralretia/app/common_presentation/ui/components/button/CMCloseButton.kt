/*
 * Draws a close icon centered on a CMScrollingFAB and recolors it with a color filter. setStyle
 * picks the icon's base color. The animation callback, registered as animationListener outside
 * edit mode, blends from that base color toward the dark color by the given fraction. Bounds are
 * recomputed on each size change.
 */
package com.ralretia.app.common_presentation.ui.components.button

import android.animation.ArgbEvaluator
import android.content.Context
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import app.resources2.Colors
import app.resources2.Drawables
import app.ui.extensions.dpToPx

@Suppress("unused")
class CMCloseButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CMScrollingFAB(context, attrs, defStyleAttr) {

    companion object {}

    enum class Style {
        White, Black, Light, Dark
    }

    private val colorEvaluator = ArgbEvaluator()

    /**
     * Base color set by setStyle and used as the start of the animated blend; fallbackColor is the
     * fixed end.
     */
    private var currentColor = context.getColor(Colors.dark)
    private val fallbackColor = context.getColor(Colors.dark)

    private val closeIcon = ContextCompat.getDrawable(context, Drawables.close)?.apply {
        setColorFilter(context.getColor(Colors.dark), PorterDuff.Mode.SRC_ATOP)
    }
    private val iconSize = resources.dpToPx(28f)
    private val touchListener = PressFeedbackListener(this)

    init {
        // In the layout editor no animation callback or touch listener is installed.
        if (!isInEditMode) {
            animationListener = ::onAnimate

            setOnTouchListener(touchListener)
        }
    }

    private fun onAnimate(fraction: Float) {
        closeIcon?.let {
            // ArgbEvaluator blends each channel linearly: fraction 0 gives currentColor, 1 gives
            // the dark fallback and 0.5 the midpoint.
            val evalColor =
                colorEvaluator.evaluate(fraction, currentColor, fallbackColor) as Int
            closeIcon.setColorFilter(evalColor, PorterDuff.Mode.SRC_ATOP)
        }
    }

    @Suppress("unused")
    fun setStyle(style: Style) {
        val newColor = when (style) {
            Style.Light -> context.getColor(Colors.light)
            Style.Dark -> context.getColor(Colors.dark)
            Style.White -> context.getColor(Colors.white)
            Style.Black -> context.getColor(Colors.black)
        }
        currentColor = newColor
        closeIcon?.setColorFilter(newColor, PorterDuff.Mode.SRC_ATOP)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        closeIcon?.draw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        closeIcon?.let {
            // Example: a 56 by 56 px view with a 28 px iconSize gets bounds 14, 14, 42, 42.
            it.setBounds(
                (w / 2f - iconSize / 2f).toInt(),
                (h / 2f - iconSize / 2f).toInt(),
                (w / 2f + iconSize / 2f).toInt(),
                (h / 2f + iconSize / 2f).toInt()
            )
        }
    }
}
