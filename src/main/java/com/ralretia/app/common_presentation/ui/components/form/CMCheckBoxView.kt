package com.ralretia.app.common_presentation.ui.components.form

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import app.resources2.Colors
import app.resources2.Dimens
import app.resources2.Drawables

/**
 * A checkbox that draws a square border, whose stroke width is [Dimens.checkboxBorderWidth],
 * and a checkmark when checked.
 * Check and uncheck operations has set accordingly with [android.view.View.OnClickListener]
 * and can be registered with [setOnCheckedChangeListener]
 */
class CMCheckBoxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var onCheckedChangeListener: ((Boolean) -> Unit)? = null
    private var checked = false
    private val borderCheckedColor = ContextCompat.getColor(context, Colors.primary)

    /**
     * Color to be used for the border when the button is unchecked
     */
    var borderUncheckedColor = ContextCompat.getColor(context, Colors.primary)
        set(@ColorInt color) {
            field = color
            // While the box is checked or disabled, the paint keeps its current color. The stored
            // value is applied later by setChecked or setEnabled.
            if (isEnabled && !checked) paint.color = color
        }
    private val borderDisabledColor = ContextCompat.getColor(context, Colors.neutral)
    private val checkmark = ContextCompat.getDrawable(context, Drawables.checkmark)?.mutate()

    private val strokeWidth: Int = resources.getDimensionPixelSize(Dimens.checkboxBorderWidth)

    /**
     * Must be declared after strokeWidth and borderUncheckedColor, because property initializers
     * run in order.
     */
    private val paint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeWidth = this@CMCheckBoxView.strokeWidth.toFloat()
        color = borderUncheckedColor
    }

    init {
        setOnClickListener { toggle() }
    }

    /**
     * The border is always drawn. The checkmark only if the checkbox is checked
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        drawBorder(canvas)
        drawCheckmark(canvas)
    }

    private fun drawBorder(canvas: Canvas) {
        // The stroke is centred on the rectangle's edges, so about half its width falls outside
        // the view. For example, a 2px stroke shows about 1px.
        canvas.drawRect(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat(), paint)
    }

    private fun drawCheckmark(canvas: Canvas) {
        if (checked) checkmark?.let {
            // Stretches the checkmark to fill the whole view on each draw, so size changes need no
            // extra handling.
            it.bounds.left = 0
            it.bounds.right = canvas.width
            it.bounds.top = 0
            it.bounds.bottom = canvas.height
            it.draw(canvas)
        }
    }

    private fun setBoxChecked(value: Boolean) {
        checked = value
        onCheckedChangeListener?.invoke(value)
    }

    /**
     * Get whether or not this checkbox is currently checked.
     * @return Returns true if the checkbox is checked, false otherwise.
     */
    fun isChecked(): Boolean {
        return checked
    }

    /**
     * Invert the checked state of this view
     */
    fun toggle() {
        setChecked(!checked)
    }

    /**
     * Change the checked state of this button
     * @param checked true to check the button, false to uncheck it
     */
    fun setChecked(checked: Boolean) {
        // Setting the same value does nothing and notifies no one. The listener therefore only
        // sees real changes.
        if (this.checked == checked) return

        // A disabled box keeps its disabled border. The checked color is applied when it is
        // enabled again.
        if (isEnabled) paint.color = if (checked) borderCheckedColor else borderUncheckedColor
        // The listener runs before the redraw and already sees the new isChecked() value.
        setBoxChecked(checked)
        invalidate()
    }

    /**
     * When the checkbox is disabled it has a different border.
     * When enable has back the correct border according to the checked state
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        paint.color = when {
            enabled && checked -> borderCheckedColor
            enabled -> borderUncheckedColor
            else -> borderDisabledColor
        }
    }

    /**
     * Lambda to be called each time the checked value changes
     */
    fun setOnCheckedChangeListener(listener: (Boolean) -> Unit) {
        onCheckedChangeListener = listener
    }
}
