/*
 * Draws a dim layer over the whole view, clears a rectangle out of it and outlines that rectangle
 * to frame a scanning area. Margin, frame size and centered mode are read once from XML attributes
 * in init, with the same dp defaults as the field initializers. Each onDraw then works out the
 * rectangle from those values and the current view size.
 */
package com.ralretia.app.presentation.components.camera

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import app.errors.CardContainerStyleable
import app.resources2.Colors
import app.ui.extensions.dpToPx

class CameraScanningOverlay @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val dimPaint = Paint().apply {
        isAntiAlias = true
        color = 0xFF000000.toInt()
        // Alpha 102 of 255 makes the black fill about 40% opaque.
        alpha = 102
        style = Paint.Style.FILL
    }

    private val clearPaint = Paint().apply {
        isAntiAlias = true
        color = ContextCompat.getColor(context, android.R.color.transparent)
        // CLEAR mode sets the covered pixels to transparent whatever the paint colour, which
        // removes the dim layer inside the rectangle.
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    private val borderPaint = Paint().apply {
        isAntiAlias = true
        color = ContextCompat.getColor(context, Colors.scanBorder)
        style = Paint.Style.STROKE
        strokeWidth = dpToPx(resources, 3).toFloat()
    }


    private var margin = dpToPx(resources, 24)
    private var frameSize = dpToPx(resources, 65)
    private var centered = false

    init {
        applyAttributes(attrs)
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        val ta: TypedArray = context.theme.obtainStyledAttributes(
                attrs, CardContainerStyleable.attributes, 0, 0
        )
        margin = ta.getDimensionPixelSize(CardContainerStyleable.marginAttr, dpToPx(resources, 24))
        frameSize = ta.getDimensionPixelSize(CardContainerStyleable.frameSizeAttr, dpToPx(resources, 65))
        centered = ta.getBoolean(CardContainerStyleable.centeredAttr, false)
        // The attribute values must be read before the TypedArray is recycled.
        ta.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 1. Draw the dark overlay background
        canvas.drawRect(
                0f, 0f,
                width.toFloat(),
                height.toFloat(),
                dimPaint
        )

        // 2. Define scanning area borders
        val left = margin.toFloat()
        // Bottom-anchored example: height 1000, margin 72 and frameSize 195 give top 733 and
        // bottom 964. Centered example: height 1000 gives top 402.5 and bottom 597.5, and height /
        // 2 is integer division.
        val top = if (!centered) (height - margin - frameSize).toFloat() else (height / 2 - frameSize / 2f)
        // Both branches give width minus margin, matching the left inset.
        val right = if (!centered) width.toFloat() - margin.times(1f) else width.toFloat() - margin
        val bottom = if (!centered) height.toFloat() - margin / 2f else height / 2 + frameSize / 2f

        // 3. Cut out the scanning area
        canvas.drawRect(left, top, right, bottom, clearPaint)

        // 4. Draw a border around the scanning area
        canvas.drawRect(left, top, right, bottom, borderPaint)

    }
}
