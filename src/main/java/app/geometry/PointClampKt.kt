/*
 * Clamps an offset into a rectangle, snapping each axis to the nearest edge on its own.
 */
package app.geometry

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect

public fun Offset.clampToRect(rect: Rect): Offset = clampPointToRect(point = this, rect = rect)

private fun clampPointToRect(point: Offset, rect: Rect): Offset {
    // With left 10, right 20, top 0 and bottom 40, the point (5, 50) becomes (10, 40).
    val clampedX = when {
        point.x < rect.left -> rect.left
        point.x > rect.right -> rect.right
        else -> point.x
    }
    val clampedY = when {
        point.y < rect.top -> rect.top
        point.y > rect.bottom -> rect.bottom
        else -> point.y
    }
    return Offset(clampedX, clampedY)
}
