/*
 * Provides a filled search glyph as an extension on Icons.Filled. It builds the vector path once,
 * on first access, and later reads return that cached ImageVector. The path is a round lens with a
 * diagonal handle toward the lower right.
 */
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.materialIcon
import androidx.compose.material.icons.materialPath
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * This is null until the getter first runs. After that it holds the one vector that every later
 * read returns.
 */
private var searchIcon: ImageVector? = null

val Icons.Filled.Search: ImageVector
    get() {
        // The var is copied to a local so the null check and the return use the same read.
        val current = searchIcon
        if (current != null) return current

        return materialIcon(name = "Filled.Search") {
            // The first subpath traces the outer lens edge and the handle. The second, from (9.5,
            // 14), traces a circle of radius 4.5 inside the lens.
            materialPath {
                moveTo(15.5f, 14f)
                horizontalLineToRelative(-0.79f)
                lineToRelative(-0.28f, -0.27f)
                curveTo(15.41f, 12.59f, 16f, 11.11f, 16f, 9.5f)
                curveTo(16f, 5.91f, 13.09f, 3f, 9.5f, 3f)
                reflectiveCurveTo(3f, 5.91f, 3f, 9.5f)
                reflectiveCurveTo(5.91f, 16f, 9.5f, 16f)
                curveToRelative(1.61f, 0f, 3.09f, -0.59f, 4.23f, -1.57f)
                lineToRelative(0.27f, 0.28f)
                verticalLineToRelative(0.79f)
                lineToRelative(5f, 4.99f)
                lineTo(20.49f, 19f)
                lineToRelative(-4.99f, -5f)
                close()
                moveTo(9.5f, 14f)
                curveTo(7.01f, 14f, 5f, 11.99f, 5f, 9.5f)
                reflectiveCurveTo(7.01f, 5f, 9.5f, 5f)
                reflectiveCurveTo(14f, 7.01f, 14f, 9.5f)
                reflectiveCurveTo(11.99f, 14f, 9.5f, 14f)
                close()
            }
        }.also { searchIcon = it }
    }
