/*
 * Draws a stack of filled, colored wave bands from a MoodShapeDisplay, and bends each band toward
 * a ring around the view's center as circularity rises. For each layer, onDraw calls setLinePoint,
 * applyWave, addPathPoint and computeLinePoint in that order for every sampled x. The order
 * matters because these methods share the mutable linePoint, offsetPoint and basePoint fields, and
 * each step reads what the one before it wrote. The upper edge enters the path as points are
 * sampled, while the lower edge is collected and appended in reverse to close the band. setDisplay
 * stores new data and requests a redraw.
 */
package com.ralretia.app.presentation.ui.roomcontrol.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.util.AttributeSet
import android.view.View
import extensions.clampFloat
import extensions.dpToPx
import extensions.lerpDouble
import extensions.lerpFloat
import extensions.lerpInt
import extensions.lerpPoint
import roomcontrol4.IntensityLevel
import roomcontrol4.MoodShapeDisplay
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.asin
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.sin

open class WaveView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var display: MoodShapeDisplay? = null

    var performance: IntensityLevel = IntensityLevel.HIGH

    private val horizontalInset: Float = resources.dpToPx(96f)

    private val verticalInset: Float = resources.dpToPx(24f)

    /**
     * These are the preferred pixel spacing between sampled x positions, so HIGH gives the most
     * vertices per band.
     */
    private val amplitudes = mapOf(
        IntensityLevel.HIGH to 15f,
        IntensityLevel.MEDIUM to 23f,
        IntensityLevel.LOW to 30f
    )

    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val path: Path = Path()

    // 记录当前视觉效果中的一些中间状态等，复用这些对象避免每帧分配新对象
    private val startPoint: PointF = PointF()
    private val offsetPoint: PointF = PointF()
    private val linePoint: PointF = PointF()
    private val basePoint: PointF = PointF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val display = display ?: return

        // 当显示图层在0-15之间 我们才显示
        if (display.count <= 0f || display.count >= 15f) return

        // A performance level missing from the map skips drawing.
        val previewStepSize = amplitudes[performance] ?: return

        // With count 3.5, layersCount is 4.5 and ceil gives five layers. The last layer's alpha
        // (layersCount minus layer, clamped) is then 0.5, and the others stay opaque.
        val layersCount = display.count + 1f

        val layerInterval = 1f / layersCount
        val paintYInterval = height / display.count

        val maxAmplitude = verticalInset * display.amplitude

        val paintXPositions = sampleXPositions(0, width, previewStepSize)
        val paintXPositionsCount = paintXPositions.size.toFloat()
        // circleLayerThickness is in dp and is converted to pixels here.
        val circleThickness = display.circleLayerThickness.run { resources.dpToPx(this) }

        startPoint.set(width / 2f, height / 2f)

        for (layer in 0 until ceil(layersCount).toInt()) {

            // yOffset slides every layer by that many layer intervals. layerProgress then sets
            // both the base y and the color blend.
            val layerProgress =
                layer * layerInterval - display.yOffset * layerInterval
            val layerCount = layersCount - layer
            val wavedCircleThickness = circleThickness + 1.5f * sin(display.elapsedTime + layer)
            // Layer 0 with no yOffset starts one band spacing above the top edge.
            basePoint.set(0f, lerpFloat(-paintYInterval, height.toFloat(), layerProgress))

            path.reset()

            val linePoints = mutableListOf<PointF>()

            paintXPositions.forEachIndexed { i, paintX ->
                fun applyWave(progress: Float) {
                    applyWave(
                        display,
                        layer,
                        wavedCircleThickness,
                        progress,
                        layerProgress,
                        layersCount
                    )
                }

                setLinePoint(paintX, display, maxAmplitude, layer)
                applyWave(i / paintXPositionsCount)
                addPathPoint(path, display, i)
                // This call must come after addPathPoint because it moves linePoint down and flips
                // offsetPoint.y, mirroring the ring offset onto the lower half.
                linePoints.add(computeLinePoint(display, paintYInterval))
            }

            // 反向连接下边缘，闭合路径
            linePoints.reversed().forEach { point ->
                path.lineTo(point.x, point.y)
            }
            path.close()

            paint.color = computeColor(display, layerCount, layerProgress)

            canvas.drawPath(path, paint)
        }
    }

    private fun computeLinePoint(display: MoodShapeDisplay, layerYInterval: Float): PointF {
        // The band's height is layerYInterval times thickness. For example, height 400, count 4
        // and thickness 0.5 put the lower edge 50 px below the upper one.
        linePoint.y += layerYInterval * display.thickness
        offsetPoint.y = -offsetPoint.y

        val center = PointF(startPoint.x, startPoint.y)
        center.offset(offsetPoint.x, offsetPoint.y)

        return lerpPoint(
            linePoint,
            center,
            display.circularity
        )
    }

    private fun applyWave(
        display: MoodShapeDisplay,
        layer: Int,
        circleThickness: Float,
        progress: Float,
        layerProgress: Float,
        layersCount: Float
    ) {
        if (display.circularity > 0f) {
            // sin(angle) adds a ripple of up to one pixel to the thickness; the ripple moves with
            // elapsedTime and differs per layer through layerProgress times 10.
            val angle = progress * 2 * PI + (layerProgress * 10f + display.elapsedTime)
            setWaveOffset(
                progress,
                lerpFloat(layersCount, layersCount - layer, display.circularity),
                circleThickness + sin(angle).toFloat()
            )
        } else {
            // Resetting here keeps a previous point's offset from leaking into this one.
            offsetPoint.set(0f, 0f)
        }
    }

    private fun sampleXPositions(start: Int, end: Int, preferredFragmentSize: Float): MutableList<Float> {
        val totalLength = abs(end - start).toFloat()

        var position = start.toFloat()
        val xPositions = mutableListOf(position)

        // Width 300 with step 15 gives 20 fragments of 15 px, and width 310 gives 20 fragments of
        // 15.5 px.
        val fragmentsCount = floor(totalLength / preferredFragmentSize).toInt()
        val fragmentLength = totalLength / fragmentsCount

        repeat(fragmentsCount + 1) {

            position += fragmentLength
            xPositions.add(position)
        }

        return xPositions
    }

    private fun addPathPoint(path: Path, display: MoodShapeDisplay, position: Int) {

        val line = linePoint

        val center = PointF(startPoint.x, startPoint.y)
        center.offset(offsetPoint.x, offsetPoint.y)
        val point =
            lerpPoint(line, center, display.circularity)

        // After path.reset, the first sample starts a new subpath.
        if (position == 0) {
            path.moveTo(point.x, point.y)
        } else {
            path.lineTo(point.x, point.y)
        }
    }

    private fun computeColor(
        display: MoodShapeDisplay,
        alpha: Float,
        layerProgress: Float
    ): Int {
        // The intensity is clamped so that a layerProgress outside 0..1 cannot push the channels
        // past the background or color endpoints.
        val colorIntensity = clampFloat(
            lerpFloat(
                display.colorStartIntensity,
                display.colorEndIntensity,
                layerProgress
            ), 0f, 1f
        )

        return Color.argb(
            (255 * clampFloat(alpha, 0f, 1f)).toInt(),
            lerpInt(display.backgroundR, display.colorR, colorIntensity),
            lerpInt(display.backgroundG, display.colorG, colorIntensity),
            lerpInt(display.backgroundB, display.colorB, colorIntensity)
        )
    }

    private fun setWaveOffset(
        progress: Float,
        count: Float,
        lineThickness: Float
    ) {
        // lineThickness times (count + lineNumber) works out to (width - horizontalInset)/2 - 30 +
        // lineThickness*(count - 1), so each extra count unit widens the ring by one thickness.
        val lineNumber = ((width - horizontalInset) / 2 - 30) / lineThickness - 1
        val percentRadians = progress * PI
        val x = lineThickness
        val y = lineThickness
        // As progress goes from 0 to 1, the angle sweeps from 0 to π. Progress 0 puts the point
        // left of center, 0.5 puts it above center (negative y is up), and 1 puts it right of
        // center.
        offsetPoint.set(
            (-cos(percentRadians) * x * (count + lineNumber)).toFloat(),
            (-sin(percentRadians) * y * (count + lineNumber)).toFloat()
        )
    }

    private fun setLinePoint(
        positionX: Float,
        display: MoodShapeDisplay,
        maxAmplitude: Float,
        layer: Int
    ) {
        val progressX = positionX / width
        // xOffset is multiplied by layer+1, so for the same offset, later layers shift their waves
        // further.
        val layerShift = display.xOffset * (layer + 1f)
        val lineAngle = cos((progressX * display.frequency + layerShift) * 2f * PI)
        // With roundness 0, asin(cos) gives a triangle wave between -π/2 and π/2; with roundness 1
        // it is the cosine in -1..1, and values in between blend the two.
        val shapeShift: Double = lerpDouble(asin(lineAngle), lineAngle, display.roundness.toDouble())
        val positionY = maxAmplitude * shapeShift
        linePoint.set(basePoint.x + positionX, basePoint.y + positionY.toFloat())
    }

    fun setDisplay(display: MoodShapeDisplay) {
        this.display = display
        invalidate()
    }
}
