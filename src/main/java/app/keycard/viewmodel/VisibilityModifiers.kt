/*
 * Reports through a callback, on every layout pass, whether enough of an element lies inside its
 * parent. The required size is a percentage of the element's size. The element's window position
 * is compared with the parent's root position, and the parent's end is clamped to the view's size.
 */
package app.keycard.viewmodel

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalView

fun Modifier.trackHorizontalVisibility(
    parentCoordinates: LayoutCoordinates?,
    visiblePercent: Int,
    onVisibilityChange: (Boolean) -> Unit,
) = composed {
    val view = LocalView.current
    this.onGloballyPositioned { coordinates ->
        if (parentCoordinates == null) return@onGloballyPositioned
        val boxWidth = coordinates.size.width
        // Integer division truncates: 50 percent of a 201-pixel box needs 100 pixels.
        val requiredVisibleWidth = boxWidth * visiblePercent / 100
        val boxXPosition = coordinates.positionInWindow().x
        val parentXPosition = parentCoordinates.positionInRoot().x
        val parentXWidth = parentCoordinates.size.width
        val screenVisibleHorizontalEnd = (parentXPosition + parentXWidth).coerceAtMost(view.width.toFloat())

        // Both edges are tested. For example, a box 200 wide at 50 percent needs 100; with the
        // parent at 0 and 1000 wide inside a wider view, x=-50 passes since -50 > -100, and x=950
        // fails since 50 is not over 100.
        if ((screenVisibleHorizontalEnd - boxXPosition) > requiredVisibleWidth &&
            boxXPosition - parentXPosition > (requiredVisibleWidth - boxWidth)
        ) {
            onVisibilityChange(true)
        } else {
            onVisibilityChange(false)
        }
    }
}

fun Modifier.trackVerticalVisibility(
    parentCoordinates: LayoutCoordinates?,
    visiblePercent: Int,
    onVisibilityChange: (Boolean) -> Unit,
) = composed {
    val view = LocalView.current
    this.onGloballyPositioned { coordinates ->
        if (parentCoordinates == null) return@onGloballyPositioned
        val boxHeight = coordinates.size.height
        val requiredVisibleHeight = boxHeight * visiblePercent / 100
        val boxYPosition = coordinates.positionInWindow().y
        val parentYPosition = parentCoordinates.positionInRoot().y
        val parentHeight = parentCoordinates.size.height
        val screenVisibleVerticalEnd = (parentYPosition + parentHeight).coerceAtMost(view.height.toFloat())

        // Applies the same two edge tests as the horizontal case, on y positions and heights.
        if ((screenVisibleVerticalEnd - boxYPosition) > requiredVisibleHeight &&
            boxYPosition - parentYPosition > (requiredVisibleHeight - boxHeight)
        ) {
            onVisibilityChange(true)
        } else {
            onVisibilityChange(false)
        }
    }
}
