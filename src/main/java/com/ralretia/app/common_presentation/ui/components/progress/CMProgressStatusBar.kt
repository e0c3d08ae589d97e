/*
 * Draws a ProgressBar through a clip path that cuts it into stepAmount equal segments. The gaps
 * between segments are as wide as the bar is tall. Setting stepAmount makes each step worth 40
 * progress units and rebuilds the clip. Setting progressStep animates the bar to the matching
 * value. onLayout records the width and rebuilds the clip, and dispatchDraw applies the clip
 * before the children draw.
 */
package com.ralretia.app.common_presentation.ui.components.progress

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.extension.mapRange
import app.resources2.Dimens
import app.resources2.Styleables
import app.ui.extensions.animateProgress
import app.viewbinding.ProgressBarBinding

class CMProgressStatusBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ProgressBarBinding = ProgressBarBinding.inflate(LayoutInflater.from(context), this)

    private val barHeight = resources.getDimensionPixelSize(Dimens.progressStatusBarHeight).toFloat()
    private val stepSpacing = barHeight

    private var viewWidth = 0
    /**
     * This is a placeholder until the first layout supplies the real width.
     */
    private var clipPath = Path().apply { addRect(0f, 0f, 100f, stepSpacing, Path.Direction.CW) }
    var stepAmount = 4
        set(steps) {
            field = steps

            // The bar's max scales with the step count: 4 steps give a max of 160.
            binding.progressStatusIndicator.max = steps * PROGRESS_BAR_DEFAULT_STEP_SCALE
            updateClipPath()
            invalidate()
        }
    var progressStep = 0
        set(progress) {
            field = progress
            // small offset: the progress is mapped from the step range onto -2..2
            val offset = (0..stepAmount).mapRange(progress, -2..2)
            // The target is 40 units per completed step plus the offset. For example, step 2 gives
            // 80 before the offset is added.
            binding.progressStatusIndicator.animateProgress(progress * PROGRESS_BAR_DEFAULT_STEP_SCALE + offset)
        }

    init {
        context.theme.obtainStyledAttributes(
            attrs,
            Styleables.progressStatusBar,
            0, 0
        ).run {
            val progressDrawable = getDrawable(Styleables.progressStatusBarProgressDrawable)
            binding.progressStatusIndicator.progressDrawable = progressDrawable
            recycle()
        }
        // Assigning through the setter moves the indicator to the starting target as soon as the
        // view is created.
        progressStep = 0
    }

    private fun updateClipPath() {
        // steps width is effectively taking away the width of the space
        val stepWidth = viewWidth / stepAmount - ((stepAmount - 1) * stepSpacing / stepAmount)

        clipPath = Path()
        (0 until stepAmount).forEach { i ->
            val left = (i * stepWidth) + (i * stepSpacing)
            clipPath.addRect(
                left,
                0f,
                left + stepWidth,
                barHeight,
                Path.Direction.CW
            )
        }
    }

    companion object {

        const val PROGRESS_BAR_DEFAULT_STEP_SCALE = 40
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Clipping before the children draw limits the progress indicator to the segment
        // rectangles.
        canvas.clipPath(clipPath)
        super.dispatchDraw(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The width is only known after layout, so the segments are rebuilt here.
        viewWidth = width
        updateClipPath()
    }
}
