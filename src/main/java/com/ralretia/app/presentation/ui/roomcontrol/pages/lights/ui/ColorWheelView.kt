/*
 * Draws a hue ring as a thick stroked circle filled with a sweep gradient of palette colours, cut
 * open by a wedge-shaped gap at the bottom, plus an optional round handle on the ring at the angle
 * in hue. A size change sets the radius and rebuilds the clip path. Each draw applies the dim
 * alpha, clips only the ring, then draws the handle unclipped. Subclasses drive the view through
 * dim, hue and setHandleFillColor.
 */
package com.ralretia.app.presentation.ui.roomcontrol.pages.lights.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import app.resources2.Colors
import extensions.dpToPx
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin
import app.palette2.ColorPalette

open class ColorWheelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    protected var dim = true

    protected val thickness = dpToPx(resources, 65f)
    protected val ringThickness = dpToPx(resources, 10f)
    /**
     * Rotates the gradient so that its start, on the positive x axis, points straight down into
     * the middle of the gap at wheelRotation.
     */
    protected val angleOffset = 90f
    /**
     * Half-width of the gap in degrees, so the opening spans 70 degrees, from 55 to 125 clockwise
     * from the positive x axis.
     */
    protected val gapSize = 35f
    protected val wheelRotation = 90f
    protected var radius = 0f
        private set

    private val handleInset = dpToPx(resources, 4f)

    private val path = Path()
    private val colors = modifiedColors()
    private val gradientPaint: Paint
    private val handlePaint: Paint
    private val handleFillPaint: Paint

    /**
     * Handle angle in degrees, clockwise from the positive x axis and not shifted by angleOffset;
     * null hides the handle.
     */
    protected var hue: Float? = null

    init {
        gradientPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = thickness
            // Centred on the origin because draw moves the origin to the view centre before
            // stroking the ring.
            shader = SweepGradient(
                0f,
                0f,
                colors,
                FloatArray(colors.size) { position ->
                    position.toFloat() / colors.size
                }
            )
        }

        handlePaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = ringThickness
            color = ContextCompat.getColor(context, Colors.handleRing)
            setShadowLayer(
                dpToPx(resources, 8f),
                0f,
                0f,
                ContextCompat.getColor(context, Colors.handleShadow)
            )
        }

        handleFillPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
        }
    }

    // Builds the clip path that leaves a gap of gapSize degrees on either side of wheelRotation,
    // with rounded ends at both edges of the gap.
    private fun updatePath() {
        val coneEndAX = (width / 2f + radius * cos(Math.toRadians((wheelRotation + gapSize).toDouble()))).toFloat()
        val coneEndAY = (height / 2f + radius * sin(Math.toRadians((wheelRotation + gapSize).toDouble()))).toFloat()
        val coneEndBX = (width / 2f + radius * cos(Math.toRadians((wheelRotation - gapSize).toDouble()))).toFloat()
        val coneEndBY = (height / 2f + radius * sin(Math.toRadians((wheelRotation - gapSize).toDouble()))).toFloat()

        path.apply {
            reset()
            addCircle(coneEndAX, coneEndAY, thickness / 2, Path.Direction.CW)
            addCircle(coneEndBX, coneEndBY, thickness / 2, Path.Direction.CW)
            // The polygon runs from the centre out through edge A, down to the bottom, around the
            // left, top and right sides, then back up through edge B, so the clip leaves out only
            // the wedge between the two edges.
            moveTo(width / 2f, height / 2f)
            lineTo(coneEndAX, coneEndAY)
            lineTo(coneEndAX / 2, height.toFloat())
            lineTo(0f, height.toFloat())
            lineTo(0f, 0f)
            lineTo(width.toFloat(), 0f)
            lineTo(width.toFloat(), height.toFloat())
            lineTo(width - (width - coneEndBX) / 2f, height.toFloat())
            lineTo(coneEndBX, coneEndBY)
            moveTo(width / 2f, height / 2f)
        }
    }

    /**
     * Places the stroke's outer edge on the shorter side; for a 400 px view and a 100 px thickness
     * the radius is 150 and the stroke spans 100 to 200.
     */
    private fun circleRadius() = smallestSize / 2 - thickness / 2

    // Repeats the first and last colour at both ends of the gradient.
    private fun modifiedColors(): IntArray {
        // The palette must be non-empty, or original[0] throws.
        val original = ColorPalette.colorStops()
        val modified = IntArray(original.size + 2)

        // With a 5-stop palette, the first colour stays flat from 0 to 1/7 and the last from 5/7
        // to 6/7.
        modified[0] = original[0]
        original.forEachIndexed { index, element ->
            modified[index + 1] = element
        }
        modified[modified.size - 1] = original[original.size - 1]

        return modified
    }

    private val smallestSize: Int
        get() = min(width, height)

    override fun draw(canvas: Canvas) {
        super.draw(canvas)

        // Reapplied on every draw, so it overrides any alpha that setHandleFillColor passed in.
        val alpha = if (dim) 100 else 255
        gradientPaint.alpha = alpha
        handlePaint.alpha = alpha
        handleFillPaint.alpha = alpha

        val restoreCount = canvas.save()
        canvas.clipPath(path)
        try {
            canvas.translate(canvas.width / 2f, canvas.height / 2f)
            canvas.rotate(angleOffset)
            canvas.drawCircle(0f, 0f, radius, gradientPaint)
        } finally {
            canvas.restoreToCount(restoreCount)
        }

        hue?.let { current ->
            canvas.translate(width / 2f, height / 2f)
            canvas.rotate(current)
            canvas.translate(radius, 0f)
            // The fill reaches exactly the inner edge of the ring stroke, because the stroke is
            // ringThickness wide and centred at thickness/2 + handleInset.
            canvas.drawCircle(0f, 0f, (thickness - ringThickness) / 2 + handleInset, handleFillPaint)
            canvas.drawCircle(0f, 0f, thickness / 2 + handleInset, handlePaint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Only the width spec is read, so the height spec is ignored and the view is always
        // square.
        val size = MeasureSpec.getSize(widthMeasureSpec)
        setMeasuredDimension(size, size)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Must run before updatePath, which places the gap edges at this radius.
        radius = circleRadius()
        updatePath()
    }

    protected fun setHandleFillColor(color: Int) {
        handleFillPaint.color = color
    }
}
