package checkbox

import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathMeasure

/**
 * Draw-time scratch objects grouped so one remember keeps them across recompositions.
 */
internal class CheckPathHolder(
    // Main path for the check icon.
    val checkPath: Path = Path(),

    // Path measure to create an animation of the check stroke.
    val pathMeasure: PathMeasure = PathMeasure(),

    // Destination for check path as a segment.
    val pathToDraw: Path = Path(),
)
