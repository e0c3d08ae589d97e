/*
 * Detects multi-finger pan, zoom and rotation gestures, and gives a click modifier with no visual
 * indication. Within each gesture, motion is summed until it passes the touch slop, so small
 * jitter produces no callback. After that, the detector reports each event's own centroid, pan,
 * zoom and rotation deltas through onGesture. It can also consume the moved pointer changes.
 */
package app.conversation.ext

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculateCentroid
import androidx.compose.foundation.gestures.calculateCentroidSize
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateRotation
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.positionChanged
import kotlin.math.abs

/**
 * When canConsume returns false for an event, tracking of the current gesture ends. When consume
 * is false, pointer changes are left unconsumed for other handlers.
 */
suspend fun PointerInputScope.detectMultiplePointerTransformGestures(
    panZoomLock: Boolean = false,
    canConsume: (PointerEvent) -> Boolean = { true },
    consume: Boolean = true,
    onGesture: (centroid: Offset, pan: Offset, zoom: Float, rotation: Float) -> Unit
) {
    awaitEachGesture {
        var rotation = 0f
        var zoom = 1f
        var pan = Offset.Zero
        var pastTouchSlop = false
        val touchSlop = viewConfiguration.touchSlop
        var lockedToPanZoom = false

        // Passing requireUnconsumed = false lets a gesture start even if the down was already
        // consumed. After that, the loop stops as soon as any change in an event is already
        // consumed.
        awaitFirstDown(requireUnconsumed = false)
        var event = awaitPointerEvent()
        while (!event.changes.any { it.isConsumed }) {
            if (!canConsume(event)) {
                break
            }
            val zoomChange = event.calculateZoom()
            val rotationChange = event.calculateRotation()
            val panChange = event.calculatePan()

            // Before the slop is crossed, deltas only accumulate and nothing is reported.
            if (!pastTouchSlop) {
                zoom *= zoomChange
                rotation += rotationChange
                pan += panChange

                val centroidSize = event.calculateCentroidSize(useCurrent = false)
                // Turns the zoom factor into a distance in pixels: a zoom of 1.1 with a centroid
                // size of 100 gives 10.
                val zoomMotion = abs(1 - zoom) * centroidSize
                // Turns degrees into an arc-like distance: 10 degrees at a centroid size of 100
                // gives about 17.45.
                val rotationMotion = abs(rotation * Math.PI.toFloat() * centroidSize / 180f)
                val panMotion = pan.getDistance()

                if (zoomMotion > touchSlop ||
                    rotationMotion > touchSlop ||
                    panMotion > touchSlop
                ) {
                    pastTouchSlop = true
                    // With panZoomLock set, rotation is locked out only if rotation alone stayed
                    // under the slop. It then stays reported as 0 for the rest of this gesture.
                    lockedToPanZoom = panZoomLock && rotationMotion < touchSlop
                }
            }

            if (pastTouchSlop) {
                // With useCurrent = false, the centroid comes from the pointers' previous
                // positions.
                val centroid = event.calculateCentroid(useCurrent = false)
                val effectiveRotation = if (lockedToPanZoom) 0f else rotationChange
                // An event that changes nothing does not trigger onGesture. Motion summed before
                // the slop was crossed is never passed on.
                if (effectiveRotation != 0f ||
                    zoomChange != 1f ||
                    panChange != Offset.Zero
                ) {
                    onGesture(centroid, panChange, zoomChange, effectiveRotation)
                }
                // Only changes whose position moved are consumed.
                if (consume) {
                    event.changes.forEach {
                        if (it.positionChanged()) {
                            it.consume()
                        }
                    }
                }
            }
            // The gesture ends once every pointer is lifted.
            if (event.changes.any { it.pressed }.not()) {
                break
            }
            event = awaitPointerEvent()
        }
    }
}

// Clickable without a visual indication
fun Modifier.subtleClickable(onClick: () -> Unit): Modifier {
    // Because remember runs inside composed, each use gets its own interaction source that
    // survives recomposition. Setting indication to null removes the press feedback.
    return composed {
        clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = onClick
        )
    }
}
