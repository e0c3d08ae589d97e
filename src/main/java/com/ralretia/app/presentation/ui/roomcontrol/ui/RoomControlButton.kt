/*
 * A round button that paints a shadowed circle whose colour blends from inactive to active by a
 * progress value, with an icon drawable drawn on top. Changing active animates progress toward 1
 * or 0 over 200 ms, and each frame redraws. With flipColor set, the icon is tinted with the
 * reverse blend so it contrasts with the circle. Touches go to a PressScaleTouchListener whose
 * pressed and released callbacks call onDown and onUp. A release also calls addDot on the
 * DotsLoaderDrawable background. The drawable, active and flipColor are read from XML attributes
 * at construction.
 */
package com.ralretia.app.presentation.ui.roomcontrol.ui

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import extensions.lerpFloat
import app.ui.loader.DotsLoaderDrawable
import app.resources2.Colors
import ui.pressfeedback.PressScaleTouchListener
import app.errors.CardContainerStyleable

open class RoomControlButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatButton(
    context,
    attrs,
    defStyleAttr
) {

    private var touchListener: View.OnTouchListener? = null
    var drawable: Drawable? = null
        set(value) {
            // A new mutated copy keeps the colour filter and alpha set in onDraw from reaching
            // other users of the same drawable. A drawable without a constant state leaves the
            // field null.
            field = value?.constantState?.newDrawable()?.mutate()
            field?.let {
                // Before layout the width is 0, so bounds are left for onSizeChanged to set.
                if (width != 0) {
                    it.setBounds(paddingStart, paddingTop, width - paddingEnd, height - paddingBottom)
                }
            }
            invalidate()
        }
    var onDown: (() -> Unit)? = null
    var onUp: (() -> Unit)? = null

    var active: Boolean = true
        set(value) {
            field = value
            animateActive()
        }

    var alpha: Int = 255
        set(value) {
            field = value
            invalidate()
        }
    var flipColor: Boolean = true
        set(value) {
            field = value
            invalidate()
        }

    private val touchHandler = PressScaleTouchListener(this)

    private val activeColor: Int = ContextCompat.getColor(context, Colors.active)
    private val inactiveColor: Int = ContextCompat.getColor(context, Colors.inactive)

    private val backgroundDrawable = DotsLoaderDrawable()
    private val colorEvaluator = ArgbEvaluator()

    /**
     * 0 means the fully inactive colour and 1 the fully active colour. It starts at 1 to match the
     * default active = true.
     */
    private var progress: Float = 1f

    private var activeAnimator: ValueAnimator? = null

    private val paint = Paint().apply {
        isAntiAlias = true
        color = Color.WHITE
    }

    init {
        // Set the animated background drawable
        background = backgroundDrawable
        applyAttributes(attrs)
        attachTouchCallbacks()
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        val ta =
            context.theme.obtainStyledAttributes(attrs, CardContainerStyleable.roomControlButton, 0, 0)
        drawable = ta.getDrawable(CardContainerStyleable.roomControlButtonDrawable)
        // Assigning active here runs animateActive, so a button marked inactive in XML animates
        // from 1 to 0 right after construction.
        active = ta.getBoolean(CardContainerStyleable.roomControlButtonActive, true)
        flipColor = ta.getBoolean(CardContainerStyleable.roomControlButtonFlipColor, true)
        ta.recycle()
        updateDrawableBounds(width, height)
    }

    private fun attachTouchCallbacks() {
        touchHandler.setOnReleased {
            backgroundDrawable.addDot()
            onUp?.invoke()
        }
        touchHandler.setOnPressed {
            onDown?.invoke()
        }
    }

    private fun updateDrawableBounds(w: Int, h: Int) {
        drawable?.setBounds(paddingStart, paddingTop, w - paddingEnd, h - paddingBottom)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Draw the circle in a colour animated between inactive and active
        val animatedColor = colorEvaluator.evaluate(progress, inactiveColor, activeColor) as Int
        paint.color = animatedColor
        paint.alpha = alpha
        // Shadow opacity follows the button alpha: 255 gives 50, and 128 gives about 25.
        val shadowAlpha = lerpFloat(0f, 50f, alpha / 255f).toInt()
        paint.setShadowLayer(4f, 0f, 3f, Color.argb(shadowAlpha, 0, 0, 0))
        val cx = width / 2f
        val cy = width / 2f
        val r = width / 2f
        // Centre and radius come from width alone. The radius is reduced by 4 px to leave room for
        // the shadow blur.
        canvas.drawCircle(cx, cy, r - 4f, paint)

        if (flipColor) {
            // A disabled button's icon always gets the midpoint blend, half active colour and half
            // inactive colour, whatever the progress.
            val safeProgress = if (isEnabled) progress else 0.5f
            drawable?.setColorFilter(
                colorEvaluator.evaluate(
                    safeProgress,
                    activeColor,
                    inactiveColor
                ) as Int,
                PorterDuff.Mode.SRC_ATOP
            )
        }

        // Draw the icon drawable on top
        drawable?.alpha = alpha
        drawable?.draw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateDrawableBounds(w, h)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // The external listener is told first, but its return value is ignored. Only the press
        // handler decides whether the event is consumed.
        touchListener?.onTouch(this, event)
        return touchHandler.onTouch(this, event)
    }

    /**
     * Set the drawable for this button (uses tinting to show active/inactive states)
     */
    fun setDrawableResource(resId: Int) {
        drawable = ResourcesCompat.getDrawable(resources, resId, null)
    }

    override fun setOnTouchListener(listener: View.OnTouchListener?) {
        // Stores the listener for onTouchEvent instead of registering it with View, so it never
        // replaces the press handler.
        touchListener = listener
    }

    companion object

    private fun animateActive() {
        activeAnimator?.cancel()

        val endProgress = if (active) 1f else 0f
        // Starting from the current progress lets a change partway through continue from where it
        // is. For example, switching off at 0.6 animates from 0.6 to 0.
        ValueAnimator.ofFloat(progress, endProgress).apply {
            duration = 200
            addUpdateListener {
                progress = it.animatedValue as Float
                invalidate()
            }
            start()
            activeAnimator = this
        }
    }
}
