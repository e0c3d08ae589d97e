/*
 * Ring-shaped colour picker built on ColorWheelView. Dragging along the ring sets a target angle,
 * and a never-ending animator eases the wheel's hue toward that target on every frame. Each eased
 * step is pushed out of the gap beside wheelRotation and mapped to a 0..100 position along the
 * arc. That position is looked up in a gradient built from ColorPalette stops, and the resulting
 * colour sets the handle fill and is reported to colorListener. Touch is ignored unless
 * setPowered(true) was called. setHueFromColor sets the same target, which is applied gradually,
 * or at once when the view is set GONE.
 */
package com.ralretia.app.presentation.ui.roomcontrol.pages.lights.ui

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.DecelerateInterpolator
import extensions.lerpFloat
import gradient.ColorGradient
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.hypot
import app.palette2.ColorPalette

class ColorWheelPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): ColorWheelView(context, attrs, defStyleAttr) {

    // region callback
    var colorListener: ((Int) -> Unit)? = null
    // endregion

    // region properties

    var selectedColor: Int? = null
    private var powered: Boolean = false
    /**
     * Target angle from touch or setHueFromColor; hue is the currently shown angle that moves
     * toward it.
     */
    private var hue2: Float? = null

    private val colorConverter = ColorGradient(ColorPalette.colorStops())

    /**
     * A single-value animator repeated forever acts as a per-frame tick; its animated value is
     * never read.
     */
    private val rotationAnimator: ValueAnimator = ValueAnimator.ofFloat(0f).apply {
        repeatCount = ValueAnimator.INFINITE
        interpolator = DecelerateInterpolator()
        addUpdateListener { applyTargetHue() }
    }
    // endregion

    // region function - private
    private fun normalizeHueNear(angle: Float): Float {
        // Shifts angle by 360 when needed so that it lies within 180 of the current hue, letting
        // the easing take the short way round. Example: with hue 350 and angle -10, the difference
        // of 360 wraps to 0, giving 350. When there is no hue yet, the angle is returned
        // unchanged.
        val baseHue = hue ?: angle
        val delta = (baseHue - angle).let { diff ->
            when {
                diff < -180f -> diff + 360f
                diff > 180f -> diff - 360f
                else -> diff
            }
        }
        return baseHue - delta
    }

    private fun angleFromCenter(x: Float, y: Float): Double {
        // 0° points right of the centre and angles grow clockwise on screen: straight below is 90°
        // and straight above is -90°. Results fall in [-270°, 90°).
        val atan2 = atan2(-x.toDouble(), -y.toDouble())
        return -1 * atan2 - Math.PI / 2
    }

    private fun angleDegrees(x: Float, y: Float): Float {
        val angleFromCenter = angleFromCenter(x, y)
        return Math.toDegrees(angleFromCenter).toFloat()
    }

    private fun percentToAngle(percentage: Float): Float {
        // Maps a fraction linearly across the usable arc, from wheelRotation + gapSize to
        // wheelRotation + 360 - gapSize.
        val maxDegree = 360 + (wheelRotation - gapSize)
        return lerpFloat(this.wheelRotation + gapSize, maxDegree, percentage)
    }

    private fun angleToPercent(angle: Float): Float {
        // Angles below wheelRotation get 360 added so the arc is continuous, and the position is
        // then scaled to 0..100. Example: with wheelRotation 90 and gapSize 10, the arc spans
        // 100..440, so 270 maps to 50, and 30 becomes 390 and maps to about 85.3.
        val forcedAngle = angle + if (angle < wheelRotation) 360f else 0f
        return ((forcedAngle - (wheelRotation + gapSize)) * 100f) /
                ((360 + (wheelRotation - gapSize)) - (wheelRotation + gapSize))
    }

    private fun distanceFromCenter(x: Float, y: Float): Float {
        return hypot(-x.toDouble(), -y.toDouble()).toFloat()
    }

    /**
     * ------------> Touch handling
     */
    private fun handleTouchMotion(action: Int, normalizedX: Float, normalizedY: Float): Boolean {
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                val dist = distanceFromCenter(normalizedX, normalizedY)
                // A down counts only inside a band thickness wide, centred on radius. Only a hit
                // stops the parent from intercepting.
                val inRing = dist > radius - (thickness / 2f) && dist < radius + (thickness / 2f)
                if (inRing) parent.requestDisallowInterceptTouchEvent(true)
                return inRing // ignore taps off the ring
            }
            MotionEvent.ACTION_MOVE,
            MotionEvent.ACTION_UP -> {
                // A down only checks for a hit; the target angle is first set on move or up.
                updateSelectedAngle(normalizedX, normalizedY)
            }
        }
        return true
    }

    private fun updateSelectedAngle(x: Float, y: Float) {
        this.hue2 = angleDegrees(x, y)
    }

    private fun applyAngle(angle: Float, withListener: Boolean = true) {
        // The stored hue is wrapped once into 0..360, while the colour is computed from the
        // unwrapped angle.
        this.hue = normalizeAngle(angle)

        val perc = angleToPercent(angle)
        val color = colorConverter.colorAt(perc)
        // Every call in this class uses the default, so each eased frame reports a colour.
        if (withListener) {
            colorListener?.invoke(color)
        }

        setHandleFillColor(color)
        selectedColor = color
        invalidate()
    }

    private fun normalizeAngle(angle: Float): Float {
        return when {
            angle > 360f -> { angle - 360f }
            angle < 0f -> { angle + 360f }
            else -> angle
        }
    }

    private fun clampToGap(angle: Float): Float {
        // closest point on the forbidden arc (either overshoot or undershoot)
        return when {
            // Example with wheelRotation 90 and gapSize 10: 95 becomes 100 and 85 becomes 80.
            // Exactly 90, and any angle outside 80..100, passes through unchanged.
            angle > (this.wheelRotation) && angle <= (this.wheelRotation + gapSize) ->
                this.wheelRotation + gapSize
            angle < (this.wheelRotation) && angle >= (this.wheelRotation - gapSize) ->
                this.wheelRotation - gapSize
            else -> angle
        }
    }

    private fun applyTargetHue() {
        val targetHue = this.hue2 ?: return

        val snappedToGapAngle = clampToGap(normalizeHueNear(targetHue))

        // Stops once within 0.01° of the target; otherwise each frame moves a quarter of the
        // remaining distance. Example: from hue 100 toward 180, the steps give 120, then 135, then
        // 146.25. With no hue yet, the first step jumps straight to the target.
        if (abs(snappedToGapAngle - (this.hue ?: 0f)) < 0.01f) return
        applyAngle(lerpFloat(this.hue ?: snappedToGapAngle, snappedToGapAngle, 0.25f))
    }
    // endregion

    // region view interactions
    override
    fun onAttachedToWindow() {
        // The ticker runs only while the view is attached, so targets set while detached are
        // applied after attachment.
        rotationAnimator.start()
        super.onAttachedToWindow()
    }

    override
    fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        rotationAnimator.cancel()
    }
    // endregion

    override
    fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null || !powered) {
            return super.onTouchEvent(event)
        }

        // normalize coordinates to view center
        // region correct coordinates
        val screenPos: IntArray = IntArray(2)
        this.getLocationOnScreen(screenPos)

        // Subtracting the view's screen position from rawX and rawY gives view-local coordinates,
        // and the half size then moves the origin to the centre. y still grows downward.
        val x = event.rawX - screenPos[0] - width / 2f
        val y = event.rawY - screenPos[1] - height / 2f
        // endregion

        return handleTouchMotion(event.action, x, y)
    }

    // region color / init
    fun setHueFromColor(color: Int) {
        // Only the target is set; the hue changes on later animator frames.
        this.hue2 = percentToAngle(colorConverter.nearestBlend(color))
    }
    // endregion

    // region api
    fun setPowered(powered: Boolean) {
        this.powered = powered
        // dim is set to the inverse of powered.
        dim = !powered
        invalidate()
    }

    override
    fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)

        // When the view is set GONE, the target is applied at once, with no easing or gap
        // clamping, so the wheel is already at its final hue when shown again.
        if (visibility == GONE) {
            this.hue2?.let {
                applyAngle(normalizeHueNear(it))
            }
        }
    }
    // endregion

}
