package app.ui.extensions

/**
 * The four sides of a view's padding or margin, in pixels.
 */
data class IntRect(
    val left: Int,
    val top: Int,
    val right: Int,
    val bottom: Int
)
