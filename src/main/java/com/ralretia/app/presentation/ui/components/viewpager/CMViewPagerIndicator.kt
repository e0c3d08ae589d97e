/*
 * Draws a ViewPager page indicator as a row of pill-shaped labels: the page under the current
 * scroll position widens to show its title, and the others shrink toward small dots. setViewPager
 * registers the view as a page-change listener, and refresh must follow it to read the page count
 * and build per-page state. onPageScrolled stores a fractional scroll position and redraws. onDraw
 * lays the pills out left to right, centring the row on the width measured in the previous frame.
 * setScrollPosition starts a 150 ms animation per page between expanded and minified, and that
 * animated value feeds every size calculation.
 */
package com.ralretia.app.presentation.ui.components.viewpager

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.viewpager.widget.ViewPager
import app.resources2.Colors
import app.resources2.Dimens
import designsystem.Fonts
import app.ui.extensions.clampFloat
import app.ui.extensions.dpToPx
import app.ui.extensions.lerpFloat
import app.ui.extensions.lerpInt
import kotlin.math.abs
import kotlin.math.pow
import styles.Styleables

class CMViewPagerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), ViewPager.OnPageChangeListener {

    companion object {}

    enum class ColorScheme {
        Light,
        Dark
    }

    /**
     * minified is the animation target, value moves toward 1 when minified and 0 when not, and
     * animator is kept so a new toggle can cancel it.
     */
    data class MinifiedData(
        var minified: Boolean = false,
        var value: Float = 0.0f,
        var animator: ValueAnimator? = null
    )

    private val dotSpacing = dpToPx(resources, 4f)
    private val textPadding = dpToPx(resources, 10f)
    private val verticalPadding = dpToPx(resources, 4f)

    private val textSize = resources.getDimension(Dimens.indicatorTextSize)
    private val minifiedSize = dpToPx(resources, 8f)

    private val indicatorHeight = verticalPadding * 2 + textSize

    private val textBounds = Rect()

    private var viewPager: ViewPager? = null

    /**
     * -1 means refresh has not run yet, and onDraw draws nothing in that state.
     */
    private var pageCount = -1
    private var scrollPosition = 0.0f
    /**
     * Holds the row width from the previous onDraw so the next frame can centre on it; it starts
     * at -1.
     */
    private var totalWidth = -1f

    private val dotPaint: Paint = Paint().apply {
        isAntiAlias = true
        color = ContextCompat.getColor(context, Colors.indicatorDot)
    }

    private val selectedPaint: Paint = Paint().apply {
        isAntiAlias = true
        color = ContextCompat.getColor(context, Colors.indicatorSelectedLight)
    }

    private val outlinePaint: Paint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeWidth = dpToPx(resources, 1f)
        color = ContextCompat.getColor(context, Colors.indicatorOutline)
    }

    private val textPaint = Paint().apply {
        isAntiAlias = true
        typeface = ResourcesCompat.getFont(context, Fonts.indicatorLabel)
        textSize = this@CMViewPagerIndicator.textSize
        xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
    }

    private var minifyEnabled = true
    private var itemStates: Map<Int, MinifiedData> = emptyMap()
    private val interpolator = DecelerateInterpolator()

    init {
        // Draw into an offscreen layer so the DST_OUT text paint cuts the labels out of the pills.
        setLayerType(LAYER_TYPE_HARDWARE, null)

        readAttributes(attrs)
    }

    private fun readAttributes(attrs: AttributeSet?) {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            Styleables.CardContainerStyleable, 0, 0
        )

        val colorScheme = ColorScheme.values()[
                typedArray.getInt(Styleables.CardContainerStyleable_colorScheme, 0)
        ]

        applyColorScheme(colorScheme)

        minifyEnabled = typedArray.getBoolean(Styleables.CardContainerStyleable_cardCollapse, true)

        typedArray.recycle()
    }

    private fun applyColorScheme(scheme: ColorScheme) {
        val colorScale = when(scheme) {
            ColorScheme.Light -> Colors.indicatorSelectedLight
            ColorScheme.Dark -> Colors.indicatorSelectedDark
        }

        selectedPaint.color = ContextCompat.getColor(context, colorScale)
    }

    private fun drawPill(canvas: Canvas, width: Float, height: Float, paint: Paint) {
        // The pill is vertically centred inside indicatorHeight and starts at x 0, because the
        // canvas is already translated to this page's slot.
        canvas.drawRoundRect(0f, indicatorHeight / 2 - height / 2, width, height / 2 + indicatorHeight / 2, height, height, paint)
    }

    /**
     * selectedAmount is the inverse shift and shift is the minified shift; the returned width is
     * how far onDraw advances to the next pill.
     */
    private fun drawLabel(canvas: Canvas, label: String, xStart: Float, selectedAmount: Float, shift: Float): Float {
        textPaint.getTextBounds(label, 0, label.length, textBounds)

        val minShift = selectedAmount.lerpFloat(0f, shift)

        val targetWidth = textBounds.width() + textPadding * 2
        val minHeight = if (minifyEnabled) minifiedSize else 0f
        // With shift 0 this is minHeight; with shift 1 it is the midpoint between minHeight and
        // indicatorHeight.
        val targetHeight = 0f.lerpFloat((indicatorHeight - minHeight) / 2, shift) + minHeight

        val width = targetHeight.lerpFloat(targetWidth, minShift)

        // The height follows the width but stays within minHeight and indicatorHeight, so a narrow
        // pill is no taller than it is wide.
        val clampedHeight = width.clampFloat(minHeight, indicatorHeight)

        drawPill(canvas, width, clampedHeight, selectedPaint)
        drawPill(canvas, width, clampedHeight, outlinePaint)

        val y = (indicatorHeight / 2) + textBounds.height() / 2f - textBounds.bottom

        // Raising the amount to the 15th power keeps the text nearly invisible until the label is
        // almost fully expanded: an amount of 0.9 gives about 52 of 255. Because the text paint
        // uses DST_OUT, the text erases pill pixels instead of painting over them.
        textPaint.alpha = 0.lerpInt(255, Math.max(0f, selectedAmount.pow(15f)))

        canvas.drawText(label, xStart + textPadding, y, textPaint)

        return width
    }

    private fun drawMinifiedDot(canvas: Canvas, xStart: Float, shifted: Float, shift: Float) {
        // A dot appears only for a page more than half selected, and its radius grows with shift
        // to the 15th power.
        if (shifted > 0.5f) {
            // Render the minified state
            val s = shift.pow(15f)
            val size = 0f.lerpFloat(minifiedSize * 0.65f, s)
            canvas.drawCircle(xStart, indicatorHeight / 2, size, dotPaint)
        }
    }

    /**
     * The result is the page's animated value scaled by position; an unknown index counts as 0.
     */
    private fun getShiftForItem(index: Int, position: Float): Float {
        val item = itemStates[index]
        return 0f.lerpFloat(item?.value ?: 0f, position)
    }

    private fun getInverseShiftForItem(index: Int, position: Float): Float {
        val item = itemStates[index]

        val shift = 1 - (item?.value ?: 0f)

        return 0f.lerpFloat(shift, position)
    }

    /**
     * Gives 1 when the scroll position sits exactly on the page and falls to 0 at one page away or
     * more. For example, scroll position 1.25 gives 0.75 for page 1 and 0.25 for page 2.
     */
    private fun getSelectedFraction(index: Int) = 1 - (abs(scrollPosition - index)).clampFloat(0f, 1f)

    private fun getTranslateForItem(index: Int, position: Float): Float {
        // The 0.25 power eases the offset: position 0.75 yields about 0.29, so the pill slides
        // back into place quickly as it becomes selected.
        val smoothed = 1 - (1 - position).pow(0.25f)
        return 0f.lerpFloat(-(scrollPosition - index) * width, smoothed)
    }

    private fun toggleMinified(index: Int) {
        val item = itemStates[index] ?: return

        item.animator?.cancel()
        item.minified = !item.minified

        val endValue = if (item.minified) 1f else 0f

        // The animation starts from the current value, so a reversal part-way through continues
        // smoothly instead of jumping.
        val animator = ValueAnimator.ofFloat(item.value, endValue).apply {
            duration = 150L
            addUpdateListener {
                item.value = it.animatedValue as Float
                interpolator = this@CMViewPagerIndicator.interpolator
                invalidate()
            }
            start()
        }

        item.animator = animator
    }

    private fun updateSelectedAlpha() {
        val adapter = viewPager?.adapter ?: return

        val titles = (0 until adapter.count).map { adapter.getPageTitle(it) }

        // Picks the page with the largest selected fraction; the outline alpha then scales with
        // that fraction squared times its value. For example, value 1 and fraction 0.5 give about
        // 63.
        val maxItem = titles.mapIndexed { index, _ ->
            index to getSelectedFraction(index)
        }.maxByOrNull {
            it.second
        }!!

        val selectedShift = getShiftForItem(maxItem.first, maxItem.second)

        val shift = 0f.lerpFloat(selectedShift, maxItem.second)

        outlinePaint.alpha = (shift * 255).toInt()
    }

    private fun ensureItemStates() {
        // The map is rebuilt only when the page count changes, and a rebuild resets every page to
        // expanded.
        if (itemStates.size != pageCount) {
            val map = mutableMapOf<Int, MinifiedData>()

            for (i in 0 until pageCount) {
                map[i] = MinifiedData()
            }

            itemStates = map
        }
    }

    //region IMPLEMENTATION

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // Position 2 with offset 0.3 is stored as 2.3.
        scrollPosition = position + positionOffset
        invalidate()
    }

    override fun onPageScrollStateChanged(state: Int) { /*Not used*/ }

    override fun onPageSelected(position: Int) { /*Not used*/}

    //endregion

    //region PUBLIC API

    fun refresh() {
        val adapter = viewPager?.adapter ?: return

        pageCount = adapter.count

        ensureItemStates()

        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (pageCount == -1) return
        // Until the adapter supplies a first title, onDraw keeps requesting another frame.
        if (viewPager?.adapter?.getPageTitle(0) == null) {
            invalidate()

            return
        }

        val previousWidth = totalWidth

        // The centring offset uses the previous frame's width, because this frame's width is only
        // known after the loop.
        canvas.translate(width / 2f - totalWidth / 2, 1f)

        totalWidth = 0f

        updateSelectedAlpha()

        for (i in 0 until pageCount) {
            val label = viewPager?.adapter?.getPageTitle(i)?.toString() ?: continue
            val shifted = getSelectedFraction(i)

            val shift = getShiftForItem(i, shifted)
            val inverseShift = getInverseShiftForItem(i, shifted)

            val translate = getTranslateForItem(i, shifted)

            val width = drawLabel(canvas, label, translate, inverseShift, shift)

            // The dot's x is half the pill width, which places it at the centre of the current
            // pill.
            drawMinifiedDot(canvas, width / 2, shifted, shift)

            val space = if (i == pageCount - 1) 0f else dotSpacing

            totalWidth += (width + space)

            canvas.translate(width + space, 0f)
        }

        // Requests another frame whenever the width changed, so the centring settles within a few
        // frames.
        if (abs(previousWidth - totalWidth) > 0.1f) {
            invalidate()
        }
    }

    fun setScrollPosition(index: Int, position: Int) {
        val item = itemStates[index] ?: return

        // A positive position means minified; the page toggles only when its current target
        // differs, and an unknown index is ignored.
        if (item.minified && position <= 0 || !item.minified && position > 0) {
            toggleMinified(index)
        }
    }

    fun setViewPager(pager: ViewPager) {
        this.viewPager = pager
        // Registering does not read the page count, so refresh must still be called afterwards.
        pager.addOnPageChangeListener(this)
    }

    //endregion
}
