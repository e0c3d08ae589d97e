/*
 * Draws a ConstraintLayout as a filled card whose top-right corner is cut off diagonally, with an
 * outline of the same shape. On each size change, cutPath is rebuilt from the width, height and
 * cutSize. An outline provider that reads it is then installed, and the view is redrawn.
 * dispatchDraw clips to that path and fills it before the children draw, so the children are
 * clipped too.
 */
package com.ralretia.app.common_presentation.component.card

import android.content.Context
import android.graphics.Canvas
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.constraintlayout.widget.ConstraintLayout
import app.resources2.Colors
import app.resources2.Dimens
import app.resources2.Styleables

/**
 * Custom card view with a cut at the corner
 */
class CMCutCard @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var cutPath: Path? = null
    private val paint: Paint = Paint()
    /**
     * Pixel length of the cut along both the top and right edges; zero gives a plain rectangle.
     */
    private var cutSize = resources.getDimensionPixelOffset(Dimens.cardCutSize)

    init {
        paint.color = context.getColor(Colors.cardBackground)
        applyAttributes(attrs)
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs, Styleables.CMCutCard, 0, 0
        )

        // A value of -1 means the attribute is absent, so the cardBackground color set in init
        // stays.
        val colorResourceId = typedArray.getResourceId(Styleables.CMCutCard_cardColor, -1)
        if (colorResourceId != -1) paint.color = context.getColor(colorResourceId)

        typedArray.recycle()
    }

    private fun createCutPath(width: Float, height: Float): Path {
        val path = Path()

        path.moveTo(0f, 0f)
        path.lineTo(width - cutSize, 0f)
        // With a cutSize of 20 on a 200-wide view, the diagonal runs from (180, 0) to (200, 20).
        path.lineTo(width, cutSize.toFloat())
        path.lineTo(width, height)
        path.lineTo(0f, height)
        path.close()

        return path
    }

    private fun applyPathProvider() {
        this.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View?, outline: Outline?) {
                val path = cutPath
                if (path != null && outline != null) {
                    outline.setConvexPath(path)
                }
            }
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Until the first size change cutPath is null, so neither clipping nor filling happens.
        cutPath?.let {
            // Clipping before super.dispatchDraw keeps child views inside the cut shape.
            canvas.clipPath(it)
            canvas.drawPath(it, paint)
        }
        super.dispatchDraw(canvas)
    }

    /**
     * Disables the corner cut (takes effect when the path is next rebuilt)
     */
    fun setCutDisabled(disabled: Boolean) {
        cutSize = if (disabled) {
            0
        } else {
            resources.getDimensionPixelOffset(Dimens.cardCutSize)
        }
    }

    // Update the cutPath whenever the view size changes
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        cutPath = createCutPath(w.toFloat(), h.toFloat())
        applyPathProvider()
        invalidate()
    }

}
