/*
 * Lazily builds the outlined close icon as an ImageVector and stores it in a file-private
 * variable, so later reads of the extension property return that stored instance instead of
 * rebuilding it.
 */
package icons2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.materialIcon
import androidx.compose.material.icons.materialPath
import androidx.compose.ui.graphics.vector.ImageVector

val Icons.Outlined.CloseIcon: ImageVector
    get() {
        if (closeIcon != null) {
            return closeIcon!!
        }
        // The path starts at (19, 6.41), runs through twelve straight segments and is joined back
        // by close(), forming one filled outline.
        closeIcon = materialIcon(name = "Outlined.Close") {
            materialPath {
                moveTo(19f, 6.41f)
                lineTo(17.59f, 5f)
                lineTo(12f, 10.59f)
                lineTo(6.41f, 5f)
                lineTo(5f, 6.41f)
                lineTo(10.59f, 12f)
                lineTo(5f, 17.59f)
                lineTo(6.41f, 19f)
                lineTo(12f, 13.41f)
                lineTo(17.59f, 19f)
                lineTo(19f, 17.59f)
                lineTo(13.41f, 12f)
                lineTo(19f, 6.41f)
                close()
            }
        }
        // Not null here, since the assignment just above has run.
        return closeIcon!!
    }

// Cached after the first build of the icon.
private var closeIcon: ImageVector? = null
