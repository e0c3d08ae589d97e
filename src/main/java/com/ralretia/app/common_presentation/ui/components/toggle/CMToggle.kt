/*
 * Draws a custom on/off switch on a Canvas and animates it between its two states. One progress
 * value from 0 to 1 sets the thumb's horizontal position, the track colour (blended from the
 * disabled colour to the checked colour) and the fade of the check icon. animateToggle moves that
 * value over 200 ms, and each frame triggers a redraw. A click flips the checked state only while
 * the view's own enabled flag is set, then reports to the optional listeners; setChecked called
 * directly animates without notifying anyone. A disabled toggle draws a lock icon on the thumb
 * instead, unless showLock is off.
 */
package com.ralretia.app.common_presentation.ui.components.toggle

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.Switch
import androidx.core.content.ContextCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import app.ui.extensions.dpToPx
import app.ui.extensions.resolveSize
import app.resources2.Colors
import app.resources2.Drawables
import app.resources2.Styleables

/**
 * JvmOverloads generates the Java constructors that layout inflation calls with a Context and an
 * AttributeSet.
 */
class CMToggle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
   
) : View(context, attrs, defStyleAttr) {
    
    /**
     * Separate from View's own enabled state; isEnabled, onDraw, the click handler and the
     * accessibility node all read this field.
     */
    private var enabled: Boolean = true
    
    /**
     * Desired size passed on by onMeasure: 55 by 34 dp.
     */
    private val trackWidth: Float = resources.dpToPx(55.0f)
    private val trackHeight: Float = resources.dpToPx(34.0f)
    /**
     * Gap between the view bounds and the filled track; in a 55 by 34 dp view the fill spans x
     * 5..50 and y 5..29 dp, inside the border.
     */
    private val trackInset: Float = resources.dpToPx(5.0f)
    
    /**
     * The white thumb circle is this much smaller than the shadow circle, which leaves a 1 dp
     * shadow ring.
     */
    private val thumbInset: Float = resources.dpToPx(1.0f)
    
    /**
     * Side of the square icon drawn centred on the thumb.
     */
    private val iconSize: Float = resources.dpToPx(26.0f)
    /**
     * Icons are mutated so that the alpha set while drawing does not change other users of the
     * same drawable.
     */
    private var onIcon: Drawable? = null
    private var offIcon: Drawable? = null
    /**
     * When true, a disabled toggle shows offIcon; it comes from the toggleShowLock attribute or
     * from setShowLock.
     */
    private var showLock: Boolean = true
    
    private val borderWidth: Float = resources.dpToPx(2.0f)
    private val checkedTrackColor: Int = ContextCompat.getColor(context, Colors.toggleChecked)
    private val disabledBorderColor: Int = ContextCompat.getColor(context, Colors.toggleDisabled)
    private val enabledBorderColor: Int = ContextCompat.getColor(context, Colors.toggleEnabled)
    
    private val colorEvaluator = ArgbEvaluator()
    /**
     * Holds the running progress animation, which is cancelled before a new one starts so that two
     * animators never write progress at once.
     */
    private var animator: Animator? = null
    
    private var checked: Boolean = false
    /**
     * 0 means fully off and 1 means fully on; values in between occur only while animating.
     */
    private var progress: Float = 0.0f
    /**
     * While true, animateToggle targets 0 even when checked is true.
     */
    private var locked: Boolean = false
    
    private val borderPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeWidth = resources.dpToPx(2.0f)
        color = enabledBorderColor
    }
    
    private val trackPaint = Paint().apply {
        isAntiAlias = true
        color = checkedTrackColor
    }
    
    private val thumbPaint = Paint().apply {
        isAntiAlias = true
        color = Color.WHITE
    }
    
    private val shadowPaint = Paint().apply {
        isAntiAlias = true
        // Black at alpha 25 of 255, painted as the larger circle behind the thumb.
        color = Color.argb(25, 0, 0, 0)
    }
    
    private var onCheckedChangeListener: ((checked: Boolean) -> Unit)? = null
    
    /**
     * Called on every click, disabled or not, with the state after any toggle.
     */
    private var onClickedListener: ((checked: Boolean, enabled: Boolean) -> Unit)? = null
    
    init {
        // The defaults load before initAttributes so that a toggleIcon attribute can replace
        // onIcon.
        onIcon = ContextCompat.getDrawable(context, Drawables.toggleCheckedIcon)?.mutate()
        offIcon = ContextCompat.getDrawable(context, Drawables.toggleLockIcon)?.mutate()
        
        setOnClickListener { onToggleClick(this, it) }
        
        initAttributes(attrs)
        
        // Reports the checked and enabled values from this view's own fields, plus the Switch
        // class name, so that services announce it as a switch.
        ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.isChecked = isChecked()
                info.isEnabled = isEnabled()
                info.className = accessibilityClassName
            }
        })
        
    }
    
    private fun initAttributes(attrs: AttributeSet?) {
        // showLock defaults to true when the attribute is absent; the typed array is recycled
        // after both values are read.
        context.theme
            .obtainStyledAttributes(attrs, Styleables.toggle, 0, 0)
            .apply {
                showLock = getBoolean(Styleables.toggleShowLock, true)
                getDrawable(Styleables.toggleIcon)?.let { onIcon = it.mutate() }
            }.recycle()
    }
    
    override fun getAccessibilityClassName(): CharSequence {
        return Switch::class.java.name
    }
    
    override fun isEnabled(): Boolean {
        return enabled
    }
    
    fun isChecked(): Boolean {
        return checked
    }
    
    fun toggle() {
        setChecked(!checked)
    }
    
    /**
     * Each step paints over the previous one, so the thumb covers the track and the icon sits on
     * the thumb. When enabled the on icon is drawn; when disabled the lock is drawn only if
     * showLock is set, otherwise no icon appears.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        
        // draw track
        drawTrack(canvas)
        // draw border
        drawBorder(canvas)
        // draw thumb
        drawThumb(canvas)
        // draw icon
        if (enabled) drawOnIcon(canvas)
        else if (showLock) drawOffIcon(canvas)
    }
    
    private fun drawOnIcon(canvas: Canvas) {
        onIcon?.let { drawable ->
            setIconBounds(drawable)
            
            // The icon fades in with progress: 0 gives alpha 0, 0.5 gives 127 and 1 gives 255.
            drawable.alpha = (progress * 255).toInt()
            
            drawable.draw(canvas)
        }
    }
    
    private fun drawTrack(canvas: Canvas) {
        
        val trackRight = canvas.width - trackInset
        val trackBottom = canvas.height - trackInset
        
        // At progress 0 the track uses disabledBorderColor, and at 1 it uses checkedTrackColor.
        val color = colorEvaluator.evaluate(progress, disabledBorderColor, checkedTrackColor) as Int
        trackPaint.color = color
        
        canvas.drawRoundRect(
            trackInset,
            trackInset,
            trackRight,
            trackBottom,
            trackBottom / 2,
            trackBottom / 2,
            trackPaint
        )
    }
    
    private fun drawOffIcon(canvas: Canvas) {
        offIcon?.let { drawable ->
            setIconBounds(drawable)
            drawable.draw(canvas)
        }
    }
    
    private fun drawBorder(canvas: Canvas) {
        val trackRight = borderWidth
        val trackBottom = borderWidth
        
        val borderRight = canvas.width - borderWidth
        val borderBottom = canvas.height - borderWidth
        
        // The rect is inset by borderWidth on each side, and the corner radius is half the inset
        // height: 15 dp for a view 34 dp tall.
        canvas.drawRoundRect(
            trackRight,
            trackBottom,
            borderRight,
            borderBottom,
            (canvas.height - borderWidth.times(2)) / 2,
            (canvas.height - borderWidth.times(2)) / 2,
            borderPaint
        )
    }
    
    private fun drawThumb(canvas: Canvas) {
        
        // The shadow radius equals thumbSize, and the white circle drawn after it is thumbInset
        // smaller.
        val thumbShadowOffset = thumbSize
        
        canvas.drawCircle(
            thumbOffset,
            canvas.height / 2.0f,
            thumbShadowOffset,
            shadowPaint
        )
        
        canvas.drawCircle(
            thumbOffset,
            canvas.height / 2.0f,
            thumbShadowOffset - thumbInset,
            thumbPaint
        )
    }
    
    /**
     * Thumb centre x. In a 55 by 34 dp view thumbSize is 15 dp, so progress 0 gives 2 + 15 = 17
     * dp; the available span is 55 - 4 - 30 = 21 dp, so progress 1 gives 38 dp, and the thumb edge
     * then sits 2 dp from either side.
     */
    private val thumbOffset: Float
        get() {
            val thumbBorderOffset = borderWidth + thumbSize
            
            val thumbBorderRight = width - borderWidth.times(2)
            val thumbAvailableSpace = thumbBorderRight - thumbSize.times(2)
            
            return thumbBorderOffset + thumbAvailableSpace * progress
        }
    
    /**
     * Thumb radius: half of the height left after the border at top and bottom. It depends on
     * height, so it is only meaningful after layout.
     */
    private val thumbSize: Float
        get() = (height - borderWidth.times(2)) / 2
    
    private fun animateToggle() {
        
        animator?.cancel()
        
        val targetProgress = when (checked && !locked) {
            true -> 1f
            else -> 0f
        }
        
        // Starting from the current progress means a reversal mid-animation continues from
        // wherever the thumb is.
        val animator = ValueAnimator.ofFloat(progress, targetProgress)
        animator.duration = 200
        
        animator.addUpdateListener {
            progress = it.animatedValue as Float
            invalidate()
        }
        
        animator.start()
        this.animator = animator
    }
    
    
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Asks for the 55 by 34 dp constants through the resolveSize extension.
        val desiredWidth = trackWidth.toInt()
        val desiredHeight = trackHeight.toInt()
        
        val measureWidth = this.resolveSize(0, desiredWidth)
        val measureHeight = this.resolveSize(0, desiredHeight)
        
        setMeasuredDimension(measureWidth, measureHeight)
    }
    
    /**
     * Does not call onCheckedChangeListener; only clicks do. Setting the same value again still
     * restarts an animation toward the same target.
     */
    fun setChecked(value: Boolean) {
        checked = value
        
        invalidate()
        animateToggle()
    }
    
    /**
     * Changes the flag and the border colour and requests a redraw. The icon choice is read on
     * the next onDraw.
     */
    override fun setEnabled(value: Boolean) {
        enabled = value
        borderPaint.color = if (enabled) {
            enabledBorderColor
        } else {
            disabledBorderColor
        }
        invalidate()
    }
    
    /**
     * Notified only by clicks made while enabled, with the new checked state.
     */
    fun setOnCheckedChangeListener(listener: ((checked: Boolean) -> Unit)?) {
        this.onCheckedChangeListener = listener
    }
    
    fun setOnClickedLister(listener: ((checked: Boolean, enabled: Boolean) -> Unit)?) {
        this.onClickedListener = listener
    }
    
    private fun setIconBounds(drawable: Drawable) {
        // The left and right values reduce to thumbOffset minus or plus iconSize/2. With thumbSize
        // 15, borderWidth 2 and iconSize 26 dp, top and bottom are 4 and 30 dp, centred on 17,
        // which is half of 34.
        drawable.bounds.left = (thumbOffset - thumbSize + (thumbSize - (iconSize / 2))).toInt()
        drawable.bounds.right = (thumbOffset - thumbSize + (thumbSize + (iconSize / 2))).toInt()
        drawable.bounds.top = (thumbSize + borderWidth - iconSize / 2).toInt()
        drawable.bounds.bottom = (thumbSize + borderWidth + iconSize / 2).toInt()
    }
    
    /**
     * Does not redraw; the change appears on the next onDraw.
     */
    fun setShowLock(showLock: Boolean) {
        this.showLock = showLock
    }
    
    companion object {
        /**
         * A disabled click changes nothing but still reaches onClickedListener; for example, a
         * checked, disabled toggle reports (true, false).
         */
        private fun onToggleClick(toggle: CMToggle, @Suppress("UNUSED_PARAMETER") v: View) {
            
            if (toggle.enabled) {
                toggle.toggle()
                toggle.onCheckedChangeListener?.invoke(toggle.checked)
            }
            
            toggle.onClickedListener?.invoke(toggle.checked, toggle.enabled)
        }
    }
}
