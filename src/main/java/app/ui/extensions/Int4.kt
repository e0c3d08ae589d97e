package app.ui.extensions

/**
 * Four integer edge values
 *
 * @property left The left edge
 * @property top The top edge
 * @property right The right edge
 * @property bottom The bottom edge
 */
data class Int4(
    private val left: Int,
    val top: Int,
    private val right: Int,
    val bottom: Int
)
