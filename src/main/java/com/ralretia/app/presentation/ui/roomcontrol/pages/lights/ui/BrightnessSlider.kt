/*
 * Vertical brightness slider view that turns a touch position into a 0..1 level, reports it
 * through brightnessListener and redraws. Each frame paints, in order, a faint pill background, a
 * column of white brightness icons whose alpha follows a looping wave animation, a track running
 * from the thumb down to the bottom, and a shadowed circular thumb. The wave loops while
 * isAnimating is true. A positive setBrightness call clears that flag, and nothing here sets it
 * again. percentage is shared by touch handling, setBrightness and the drawing helpers through
 * thumbOffset.
 */
package com.ralretia.app.presentation.ui.roomcontrol.pages.lights.ui

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import extensions.clampFloat
import extensions.dpToPx
import app.ui.extensions.resolveSize
import kotlin.math.abs
import app.resources2.Colors
import app.resources2.Drawables

class BrightnessSlider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): View(context, attrs, defStyleAttr) {

    companion object {
        /**
         * The icon count is MAX_LEVEL - 3, which is 5, while the animator phase runs 0..7. Once
         * the phase passes 5, every icon stays transparent until the next run starts.
         */
        const val MAX_LEVEL = 8
    }

    // region callback
    var brightnessListener: ((Float) -> Unit)? = null
    // endregion

    // region properties
    private var thumbDrawables: List<Drawable>? = null

    /**
     * Starts at -1, which thumbOffset clamps to 0, so the thumb sits at the bottom until a touch
     * or setBrightness sets a value.
     */
    var percentage: Float = -1f
        private set
    // endregion

    // region dimensions
    private val defaultWidth: Float = resources.dpToPx(70f)
    private val defaultHeight: Float = resources.dpToPx(180f)
    private val edgePadding: Float = resources.dpToPx(4f)
    private val innerPadding: Float = resources.dpToPx(9f)
    private val trackInset: Float = resources.dpToPx(12f)
    private val thumbStrokeWidth: Float = resources.dpToPx(1f)
    private val iconSpacing: Float = resources.dpToPx(13f)
    // endregion

    // region animation
    private var isAnimating: Boolean = true
    /**
     * At -1, computeFadeAlpha returns 0 for every icon before the first update, because the
     * nearest index, 0, is exactly 1 away.
     */
    private var animationPhase: Float = -1f
    /**
     * Sweeps the phase from 0 to 7 over 1750 ms with deceleration. Each update stores the phase
     * and invalidates, so drawIcons recomputes every alpha.
     */
    private val animator = ValueAnimator.ofFloat(0f, (MAX_LEVEL - 1).toFloat()).apply {
        duration = 1750
        interpolator = DecelerateInterpolator()
        addListener(object: Animator.AnimatorListener {
            // cancelled is reset after each end, so a cancel only blocks the restart that directly
            // follows it. onAttachedToWindow can still start a new run later.
            private var cancelled = false
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {
                cancelled = true
            }
            override fun onAnimationRepeat(animation: Animator) {}
            // The animation restarts until setBrightness clears isAnimating or the view is detached,
            // but after setBrightness the current run still finishes. Its last value, 7, leaves
            // every icon at alpha 0.
            override fun onAnimationEnd(animation: Animator) {
                if (isAnimating && !cancelled) {
                    this@apply.start()
                }
                cancelled = false
            }
        })
        addUpdateListener {
            animationPhase = it.animatedValue as Float
            invalidate()
        }
    }
    // endregion

    // region property accessors
    private val thumbSize: Float
        get() = (width - edgePadding * 2) / 2f

    /**
     * Gives the thumb centre's y: percentage 1 places it edgePadding plus one radius below the
     * top, and 0 places it the same distance above the bottom. Example in dp, with width 70 and
     * height 180: the radius is 31 and the start is 35. The travel is 180 - 8 - 62 = 110, so 0.5
     * gives 35 + 55 = 90.
     */
    private val thumbOffset: Float
        get() {
            val startAt = edgePadding + thumbSize
            val endAt = height - edgePadding * 2 - thumbSize * 2
            val percentageClamped = clampFloat(percentage, 0f, 1f)
            return startAt + endAt * (1f - percentageClamped)
        }
    // endregion

    // region components
    private val backgroundPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
        color = ContextCompat.getColor(context, Colors.background)
    }

    private val trackPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL_AND_STROKE
        color = ContextCompat.getColor(context, Colors.foreground)
    }

    private val thumbPaint = Paint().apply {
        isAntiAlias = true
        color = ContextCompat.getColor(context, Colors.foreground)
    }

    private val thumbShadowPaint = Paint().apply {
        isAntiAlias = true
        color = ContextCompat.getColor(context, Colors.foreground)
        setShadowLayer(resources.dpToPx(3f), 0f, 0f, ContextCompat.getColor(context, Colors.shadow))
    }
    // endregion

    init {
        setLayerType(LAYER_TYPE_HARDWARE, null)
        loadIcons()
        // The animator starts in the constructor, before the view is attached. onAttachedToWindow
        // starts it only if it is not already running.
        startAnimator()
    }

    // region drawing
    override
    fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Later draws cover earlier ones, so the track and thumb paint over any icons they
        // overlap.
        drawBackground(canvas)
        drawIcons(canvas)
        drawTrack(canvas)
        drawThumb(canvas)
    }

    private
    fun drawTrack(canvas: Canvas) {
        // The track's top is the top edge of the thumb circle. The filled part therefore grows
        // upward as percentage rises, and it always reaches down to trackInset above the bottom.
        canvas.drawRoundRect(
            trackInset,
            thumbOffset - thumbSize,
            canvas.width - trackInset,
            canvas.height - trackInset,
            (canvas.height - trackInset) / 2f,
            (canvas.height - trackInset) / 2f,
            trackPaint
        )
    }

    private
    fun drawThumb(canvas: Canvas) {
        val radius = thumbSize
        // A smaller circle, thumbStrokeWidth less in radius, is drawn over the shadowed one, so
        // only a thin rim and the blur of the shadowed circle show around it.
        canvas.drawCircle(canvas.width / 2f, thumbOffset, radius, thumbShadowPaint)
        canvas.drawCircle(canvas.width / 2f, thumbOffset, radius - thumbStrokeWidth, thumbPaint)
    }

    private
    fun drawIcons(canvas: Canvas) {
        // This is null when the icon resource could not be loaded and empty when no copy could be
        // made; in either case no icons are drawn.
        val icons = this.thumbDrawables ?: return
        if (icons.isEmpty()) {
            return
        }

        // progress * (iconSpacing * 4) reduces to index * iconSpacing, so the icons stack upward
        // from 55% of the height, one iconSpacing apart.
        val yStart = canvas.height * 0.55f
        // Every icon is centred horizontally using the first icon's intrinsic width.
        val startPosition = (canvas.width / 2f) - icons.first().intrinsicWidth / 2f
        val endPosition = (canvas.width / 2f) + icons.first().intrinsicWidth / 2f
        icons.forEachIndexed { index, _ ->
            val progress = index.toFloat() / 4f
            val iconOffset = progress * (iconSpacing * 4)
            val verticalOffset = yStart - iconOffset

            val drawable = icons[index]
            drawable.setBounds(
                startPosition.toInt(),
                (verticalOffset - drawable.intrinsicHeight / 2f).toInt(),
                endPosition.toInt(),
                (verticalOffset + drawable.intrinsicHeight / 2f).toInt()
            )

            val alphaProgress = computeFadeAlpha(index, animationPhase = animationPhase)
            drawable.alpha = (alphaProgress * 255).toInt()
            drawable.draw(canvas)
        }
    }

    private
    /**
     * Alpha is 1 when the phase equals the index and falls linearly to 0 one unit away, so at most
     * two neighbouring icons show at once. Example: a phase of 2.5 gives icons 2 and 3 an alpha of
     * 0.5 (127 after scaling) and the rest 0.
     */
    fun computeFadeAlpha(index: Int, animationPhase: Float): Float {
        val distance = abs(animationPhase - index)
        return 1f - clampFloat(distance, 0f, 1f)
    }

    private
    fun drawBackground(canvas: Canvas) {
        canvas.apply {
            // An alpha of 51 out of 255 (about 20%) is reapplied on every draw.
            backgroundPaint.alpha = 51
            drawRoundRect(innerPadding, innerPadding, width - innerPadding, height - innerPadding, (height - innerPadding) / 2f, (height - innerPadding) / 2f, backgroundPaint)
        }
    }
    // endregion

    // region additional methods
    private fun startAnimator() {
        animator.start()
    }

    private fun loadIcons() {
        ContextCompat.getDrawable(context, Drawables.brightnessIcon)?.let { drawable ->
            val whiteFilter = PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
            // Each copy comes from newDrawable().mutate(), so it keeps its own bounds and alpha,
            // which drawIcons sets per index. The shared SRC_IN filter tints every copy white
            // while keeping its shape. Copies that come back null are dropped.
            thumbDrawables = MutableList(MAX_LEVEL - 3) {
                drawable.constantState
                    ?.newDrawable()
                    ?.mutate()
                    ?.apply {
                        colorFilter = whiteFilter
                    }
            }.filterNotNull()
        }
    }

    private fun handleTouch(action: Int, y: Float): Boolean {
        // Every action returns true, so the view keeps receiving the whole gesture. Actions other
        // than down, move and up are ignored.
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                updateBrightness(y)
                // Stops a scrolling parent from taking over the drag once the finger lands on the
                // slider.
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> updateBrightness(y)
            MotionEvent.ACTION_UP -> updateBrightness(y)
        }
        return true
    }

    private fun updateBrightness(y: Float) {
        // The top of the view maps to 1 and the bottom to 0, and a y outside the view is clamped.
        // Example: with a height of 200 px, y = 50 gives 1 - 0.25 = 0.75. The listener fires on
        // every down, move and up.
        percentage = 1f - clampFloat(((y - 0f) / (height - 0f)), 0f, 1f)
        brightnessListener?.invoke(percentage)
        invalidate()
    }
    // endregion

    // region view measuring + touch
    override
    fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The incoming measure specs are not used; resolveSize receives 0 and the default size.
        val width = this.resolveSize(0, defaultWidth.toInt())
        val height = this.resolveSize(0, defaultHeight.toInt())
        setMeasuredDimension(width, height)
    }

    override
    fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The isStarted check avoids a second start of the run begun in init. After a positive
        // setBrightness, the animator is not restarted.
        if (isAnimating && !animator.isStarted) {
            animator.start()
        }
    }

    override
    fun onDetachedFromWindow() {
        // The cancel marks cancelled before the end callback that follows it, so the loop does not
        // restart while the view is detached.
        animator.cancel()
        super.onDetachedFromWindow()
    }

    override
    fun onTouchEvent(event: MotionEvent?): Boolean {
        // A null event goes to the default handling.
        return event?.let { handleTouch(it.action, it.y) } ?: super.onTouchEvent(event)
    }
    // endregion

    fun setBrightness(brightness: Float) {
        // This does not call brightnessListener, so values set in code are not reported back. Only
        // a brightness above 0 ends the icon animation; 0 or a negative value keeps the icons
        // looping.
        percentage = brightness
        if (isAnimating && brightness > 0) {
            isAnimating = false
        }
        invalidate()
    }
}
