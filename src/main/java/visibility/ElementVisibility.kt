package visibility

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.unit.toSize
import androidx.compose.ui.layout.onGloballyPositioned

/**
 * Reports whether this element shows inside [container] (its bounds in the window): visible when
 * more than [threshold] percent of its area lies inside, so 0 means any part of it. Called on the
 * first layout and on every change; nothing is reported while [container] is null.
 */
fun Modifier.onElementVisibilityChanged(
    container: LayoutCoordinates?,
    threshold: Int,
    onVisibilityChanged: (Boolean) -> Unit,
): Modifier = visibilityIn(container, onVisibilityChanged) { percent -> percent > threshold }

/**
 * Like [onElementVisibilityChanged], but visible only once at least [threshold] percent of the
 * element lies inside [container].
 */
fun Modifier.onElementThresholdVisibilityChanged(
    container: LayoutCoordinates?,
    threshold: Int,
    onVisibilityChanged: (Boolean) -> Unit,
): Modifier = visibilityIn(container, onVisibilityChanged) { percent -> percent >= threshold && percent > 0 }

private fun Modifier.visibilityIn(
    container: LayoutCoordinates?,
    onVisibilityChanged: (Boolean) -> Unit,
    isVisible: (Float) -> Boolean,
): Modifier = composed {
    var last: Boolean? by remember { mutableStateOf(null) }
    onGloballyPositioned { coordinates ->
        val parent = container?.takeIf { it.isAttached } ?: return@onGloballyPositioned
        val visible = isVisible(visiblePercent(Rect(coordinates.positionInWindow(), coordinates.size.toSize()), parent.boundsInWindow()))
        if (visible != last) {
            last = visible
            onVisibilityChanged(visible)
        }
    }
}

private fun visiblePercent(element: Rect, container: Rect): Float {
    val area = element.width * element.height
    if (area <= 0f || !element.overlaps(container)) return 0f
    val inside = element.intersect(container)
    return inside.width * inside.height * 100f / area
}
