package com.oblanor.oblanor_android_sdk.ui.viewcomponents.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.oblanor.oblanor_android_sdk.R
import com.oblanor.oblanor_android_sdk.databinding.LabelTextComponentBinding

class LabelTextViewComponent : ConstraintLayout {


    /**
     * View binding for the label text component.
     */
    private val binding: LabelTextComponentBinding

    // Attributes for arrow drawing
    private var arrowX = 0f
    private var arrowY = 0f

    /**
     * Paint object for the arrow.
     */
    private val arrowPaint = Paint()

    /**
     * Path for drawing the arrow.
     */
    private val path = Path()

    /**
     * Flag indicating whether to draw the arrow.
     */
    private var drawArrow = true

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        binding = LabelTextComponentBinding.inflate(LayoutInflater.from(context), this, true)

        // Arrow properties
        arrowPaint.color = resources.getColor(R.color.gray)
        arrowPaint.isAntiAlias = true
        arrowPaint.style = Paint.Style.FILL

        // ConstraintLayout, like other ViewGroups, skips onDraw by default; without this the arrow
        // is never drawn.
        setWillNotDraw(false)
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (!drawArrow) {
            return
        }
        if (canvas != null) {
            // Calculate arrow length depending on the layout width
            val layoutWidth = measuredWidth.toFloat()
            val layoutHeight = measuredHeight.toFloat()
            // Half the arrow's base, which is also its height: width 80 gives 16, width 400 gives
            // 20.
            val sub = if (layoutWidth < 100) layoutWidth * .2f else layoutWidth * .05f
            // Always 0, so the tip touches the top edge and the base lies sub pixels below it.
            arrowY = layoutHeight * 0f
            path.reset()
            path.moveTo(arrowX - sub, arrowY + sub) // start of the triangle
            path.lineTo(arrowX + sub, arrowY + sub) // end of the triangle
            path.lineTo(arrowX, arrowY) // tip of the triangle
            path.close() // end of path
            canvas.drawPath(path, arrowPaint) // draw triangle
        }
    }
    // Method to reset the arrow path
    fun reset() {
        // Empties the path that onDraw adds each triangle to, then redraws.
        path.reset()
        invalidate()
    }

    /**
     * Sets the text of the label text view component.
     *
     * @param text The text to set.
     */
    fun setText(text: String) {
        // Empty text is ignored and the previous label stays.
        if (text.isNotEmpty()) {
            binding.tvLabelText.text = text
            requestLayout()
        }
    }

    /**
     * Sets whether to draw the arrow.
     *
     * @param draw Flag indicating whether to draw the arrow.
     * @param arrowX The x-coordinate for positioning the arrow.
     */
    fun shouldDrawArrow(draw: Boolean, arrowX: Float) {
        drawArrow = draw
        this.arrowX = arrowX
        // Makes onDraw run again with the new flag and position.
        invalidate()
    }
}
