/*
 * Drives a two-position floor picker from one progress value, fraction, where 1f is the high floor
 * and 0f the low floor. Gesture callbacks from FloorGestureTouchListener either move fraction
 * directly during a drag or call applySelection, which animates fraction to 1f, 0f or 0.5f. Every
 * change goes through applyFraction, which positions and scales both floor items, their
 * descriptions, the floor button and two cloud layers from root's size. attach must be called
 * first; it waits for a laid-out root before it installs touch handling and selects the high
 * floor.
 */
package app.floor.selector

import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.OvershootInterpolator
import android.graphics.Matrix
import android.widget.ImageView
import android.widget.TextView
import app.domain.hotel.Intensity
import app.ui.extensions.dpToPx
import app.ui.extensions.lerpFloat
import extensions.clampFloat
import com.ralretia.app.common_presentation.ui.components.form.CMFloorRadioButton
import com.ralretia.app.presentation.ui.checkin_flow.selectroom.floor.animation.CMFloorButton
import kotlin.math.max

internal class FloorSelectorView(
    context: Context,
    private val root: View,
    private val highItem: CMFloorRadioButton,
    private val aboveDescription: TextView,
    private val lowItem: CMFloorRadioButton,
    private val belowDescription: TextView,
    private val backClouds: ImageView,
    private val frontClouds: ImageView,
    private val floorButton: CMFloorButton,
    private val selectionListener: (Intensity) -> Unit
) {
    private var selection: Intensity? = null
    private var fraction = 0f
    /**
     * Set on the first move of a drag and cleared by applySelection, so each move's offset is
     * added to the fraction the drag began from rather than accumulating.
     */
    private var dragStartFraction: Float? = null // Fraction at drag start

    private var selectionAnimator: ValueAnimator? = null

    private val highTravel = context.resources.dpToPx(96f)
    private val lowTravel = context.resources.dpToPx(156f)
    private val belowOffset = context.resources.dpToPx(48f)
    private val aboveOffset = context.resources.dpToPx(96f)
    private val edgeMargin = context.resources.dpToPx(12f)
    private val labelGap = context.resources.dpToPx(8f)
    private val cloudGap = context.resources.dpToPx(56f)

    private val backMatrix = Matrix()
    private val frontMatrix = Matrix()

    private fun applySelection(newSelection: Intensity?) {
        selection = newSelection
        dragStartFraction = null
        // The listener only hears non-null selections, but a null selection still animates to the
        // middle.
        selection?.let(selectionListener::invoke)
        // Apply checked states
        highItem.checked = selection == Intensity.HIGH
        lowItem.checked = selection == Intensity.LOW
        // Animate floor buttons and clouds to new position
        selectionAnimator?.cancel()
        // The earlier animator is cancelled just above so only one animation writes fraction; a
        // null selection targets 0.5f, midway between the floors.
        val target = when (selection) {
            Intensity.HIGH -> 1f
            Intensity.LOW -> 0f
            else -> 0.5f
        }
        selectionAnimator = ValueAnimator.ofFloat(fraction, target).apply {
            duration = 500
            // The overshoot interpolator carries fraction slightly past the target before it
            // settles, so applyFraction briefly sees values outside 0f..1f.
            interpolator = OvershootInterpolator(.8f)
            addUpdateListener {
                fraction = it.animatedValue as Float
                applyFraction(fraction)
            }
        }.also(ValueAnimator::start)
    }

    // Selects a floor from the tapped position
    private fun onGestureClick(offsetY: Float) {
        // Example: with frontClouds.top at 600 and edgeMargin 12, a tap at y 588 or lower selects
        // LOW; when LOW is already selected, a tap at y 612 or lower selects HIGH and a lower tap
        // does nothing.
        if (selection != Intensity.LOW && offsetY >= frontClouds.top - edgeMargin) {
            applySelection(Intensity.LOW)
        } else if (selection != Intensity.HIGH && offsetY <= frontClouds.top + edgeMargin) {
            applySelection(Intensity.HIGH)
        }
    }

    /**
     * @param offset Drag progress added to the fraction at drag start, result is clamped to 0f..1f
     */
    private fun onGestureMove(offset: Float) {
        if (dragStartFraction == null) {
            dragStartFraction = fraction
        }
        // Cancelling stops a running selection animation, so the item follows the finger from
        // where it stopped.
        selectionAnimator?.cancel()
        fraction = clampFloat(dragStartFraction?.plus(offset) ?: fraction, 0f, 1f)
        applyFraction(fraction)
    }

    private fun onGestureRelease(direction: Int) {
        // Direction 0 comes from an upward drag or fling and selects LOW; any other value selects
        // HIGH.
        applySelection(if (direction == 0) Intensity.LOW else Intensity.HIGH)
        dragStartFraction = null
    }

    // Resets to currently selected position
    private fun onGestureReset() = applySelection(selection)

    // 1f is high floor, 0f is low floor
    private fun updateAboveDescription(fraction: Float) {
        // Example: fraction 1f gives 1f, 0.75f gives 0.5f, and anything at or below 0.5f gives 0f,
        // so the label fades in only over the top half.
        val descriptionFraction = max(0f, 1f - (1f - fraction) * 2f)
        aboveDescription.y = highItem.height + labelGap + lerpFloat(
            highTravel,
            root.height * .15f,
            fraction
        )
        aboveDescription.translationX =
            -(highItem.width * (1f - highItem.scaleX) / 2f) // Scale from center
        aboveDescription.alpha = lerpFloat(0f, 1f, descriptionFraction)
    }

    // 0f is low floor, 1f is high floor
    private fun updateBelowDescription(fraction: Float) {
        // Mirror of the above: fraction 0f gives 1f, 0.25f gives 0.5f, and 0.5f or more gives 0f.
        val descriptionFraction = max(0f, 1 - fraction * 2f)
        belowDescription.y = root.height.toFloat() - (lowItem.height - labelGap +
            lerpFloat(
                root.height * .35f - lowItem.height,
                lowTravel,
                fraction
            ))
        belowDescription.alpha = lerpFloat(0f, 1f, descriptionFraction)
        belowDescription.translationX =
            -(lowItem.width * (1f - lowItem.scaleX) / 2f)
    }

    // Update view param to new cloud height
    private fun setCloudHeight(clouds: ImageView, height: Float) {
        val params = clouds.layoutParams
        params.height = height.toInt()
        // Assigning layoutParams back requests a new layout, which changing the height field alone
        // does not.
        clouds.layoutParams = params
    }

    // Animates image clouds using image matrix
    private fun updateCloudMatrices(fraction: Float) {
        val frontScaleX = root.width.toFloat() / frontClouds.drawable.bounds.width().toFloat()
        // Blends the fit-to-width scale toward 1: a fit scale of 0.5 gives 0.8 here and 0.65 for
        // the other layer below.
        val frontScale = frontScaleX + (1f - frontScaleX) * .6f
        backMatrix.reset()
        backMatrix.postScale(frontScale, frontScale)
        // At fraction 0f this layer sits one extra root width further left than at 1f, while the
        // other layer shifts by only 0.2 of a width.
        backMatrix.postTranslate(
            -(root.width * frontScale * .2f + root.width * (1f - fraction)),
            0f
        )
        frontClouds.imageMatrix = backMatrix

        val backScaleX = root.width.toFloat() / backClouds.drawable.bounds.width().toFloat()
        val backScale = backScaleX + (1f - backScaleX) * .3f
        frontMatrix.reset()
        frontMatrix.postScale(backScale, backScale)
        frontMatrix.postTranslate(
            -(root.width * backScale * .10f + root.width * .2f * fraction),
            0f
        )
        backClouds.imageMatrix = frontMatrix
    }

    // 0f is low floor, 1f is high floor
    private fun applyFraction(fraction: Float) {
        // Animate high floor button
        highItem.y = lerpFloat(highTravel, root.height * .15f, fraction)
        highItem.scaleX = lerpFloat(.5f, 1f, fraction)
        highItem.scaleY = highItem.scaleX
        highItem.translationX =
            -(highItem.width * (1f - highItem.scaleX) / 2f) // Scale from center
        // Animate floor button
        floorButton.setPercentage(fraction)
        // Animate above/below descriptions
        updateAboveDescription(fraction)
        updateBelowDescription(fraction)
        // Animate low floor button
        lowItem.y = lerpFloat(
            root.height - root.height * .35f - lowItem.height,
            root.height - (lowTravel + lowItem.height),
            fraction
        )
        lowItem.scaleX = lerpFloat(1f, .5f, fraction)
        lowItem.scaleY = lowItem.scaleX
        lowItem.translationX =
            -(lowItem.width * (1f - lowItem.scaleX) / 2f)
        // Animate clouds
        val bottomCloudHeight = root.height - lerpFloat(
            highItem.bottom + belowOffset,
            lowItem.top - aboveOffset,
            fraction
        )
        setCloudHeight(frontClouds, bottomCloudHeight)
        setCloudHeight(backClouds, bottomCloudHeight + cloudGap)
        updateCloudMatrices(fraction)
    }

    // Installs touch handling and the initial selection once the root is laid out
    fun attach() {
        root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The size check matters because the gesture thresholds and every position in
                // applyFraction derive from root's size; the listener is removed so setup runs
                // once.
                if (root.measuredWidth > 0 && root.measuredHeight > 0) {
                    root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    root.setOnTouchListener(
                        FloorGestureTouchListener(
                            root = root,
                            moveListener = this@FloorSelectorView::onGestureMove,
                            releaseListener = this@FloorSelectorView::onGestureRelease,
                            resetListener = this@FloorSelectorView::onGestureReset,
                            clickListener = this@FloorSelectorView::onGestureClick
                        )
                    )
                    // Starts on the high floor, animating fraction up from its initial 0f.
                    applySelection(Intensity.HIGH)
                }
            }
        })
    }

    companion object {}
}
