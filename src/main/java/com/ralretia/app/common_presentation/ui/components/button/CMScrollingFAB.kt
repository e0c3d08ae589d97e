/*
 * Draws a round floating action button and its icon straight onto the canvas, and fades it in or
 * out when a scroll offset crosses a threshold. progress runs from 0 (hidden) to 1 (shown) and
 * sets the alpha of both the circle and the icon. direction records which end the latest animation
 * is heading to. Scroll offsets arrive through attachToScrollView or direct updateForScroll calls,
 * and showIfHidden forces the button in. animationListener receives progress on every animation
 * frame and on every draw while the button is shown.
 */
package com.ralretia.app.common_presentation.ui.components.button

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.ralretia.app.common_presentation.ui.components.scrollview.CMNestedScrollView
import design.R
import app.ui.extensions.dpToPx
import app.ui.extensions.resolveSize

open class CMScrollingFAB @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * This is used as the desired measured size and, halved, as the circle's center and radius.
     */
    protected val fabRadius: Int = resources.getDimensionPixelOffset(R.dimen.fab_radius)

    private val paint = Paint().apply {
        isAntiAlias = true
        color = context.getColor(R.color.fab_background)
    }

    private val icon = ContextCompat.getDrawable(context, R.drawable.ic_fab)

    private val strokeWidth = resources.dpToPx(3f)
    private val offsetY = resources.getDimensionPixelOffset(R.dimen.fab_icon_offset)
    private val scrollThreshold = resources.getDimensionPixelOffset(R.dimen.fab_scroll_threshold)

    private var progress: Float = 0f
    private var animator: ValueAnimator? = null
    /**
     * A value of -1 means hidden or hiding, and 1 means shown or showing. It starts at -1, and
     * only animateToggle flips it.
     */
    private var direction: Int = -1

    var animationListener: ((Float) -> Unit)? = null

    protected val isFabShown: Boolean
        get() = progress > 0f

    init {
        isClickable = true
    }

    /** Draws the icon and the circle faded by the current progress, then invokes the animation listener. */
    private fun drawFab(canvas: Canvas) {
        if (!isFabShown) {
            return
        }
        // Circle alpha ranges from 155 to 255, while icon alpha ranges from 0 to 255. For example,
        // progress 0.5 gives a circle alpha of 205 and an icon alpha of 127.
        paint.alpha = (progress * 100 + 155).toInt()
        icon?.apply {
            alpha = (progress * 255).toInt()
        }
        icon?.apply {
            // The icon is a square as tall as the canvas, shifted down by offsetY.
            bounds = Rect(0, offsetY, canvas.height, canvas.height + offsetY)
        }
        icon?.draw(canvas)
        val cx = fabRadius / 2f
        val cy = fabRadius / 2f
        // With fabRadius 56 and a strokeWidth of 3 px, the circle is centered at (28, 28) with
        // radius 25.
        val radius = fabRadius / 2f - strokeWidth

        canvas.drawCircle(cx, cy, radius, paint)
        animationListener?.invoke(progress)
    }

    /** The fab is either hidden or shown. Animate the switch to the other state. */
    private fun animateToggle() {
        // Cancelling first and animating from the current progress lets a reversal mid-fade
        // continue from where it is instead of jumping.
        animator?.cancel()
        direction *= -1
        val newVal = if (direction == 1) 1f else 0f

        animator = ValueAnimator.ofFloat(progress, newVal).apply {
            duration = 150
            addUpdateListener {
                progress = animatedValue as Float
                animationListener?.invoke(progress)
                invalidate()
            }
            start()
        }
    }

    /** Showin and hiding the fab on request of for example scroll down behavior */

    fun showIfHidden() = if (direction == -1) animateToggle() else Unit

    fun updateForScroll(scroll: Int) {
        when {
            // Only a crossing that contradicts the current direction toggles. Repeated scroll
            // events on the same side of scrollThreshold start no new animation.
            scroll >= scrollThreshold && direction == -1 -> animateToggle()
            scroll < scrollThreshold && direction == 1 -> animateToggle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawFab(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // fabRadius is the desired size in both dimensions, resolved against the parent's measure
        // spec.
        val width = resolveSize(this, widthMeasureSpec, fabRadius)
        val height = resolveSize(this, heightMeasureSpec, fabRadius)

        setMeasuredDimension(width, height)
    }

    fun setBackgroundColorResource(colorResId: Int) {
        // Only the paint changes, so the new color appears on the next draw.
        paint.color = ContextCompat.getColor(context, colorResId)
    }

    @SuppressLint("RestrictedApi")
    fun attachToScrollView(nestedScrollView: CMNestedScrollView) {
        nestedScrollView.addScrollListener { v, _, _, _, _ ->
            updateForScroll(v.computeVerticalScrollOffset())
        }
    }
}
