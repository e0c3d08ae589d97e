/*
 * Holds a progress value, a step count and a title for display.
 */
package app.torbero.orderstep

data class TorbeRoOrderBeldaTiaDisplay(
    val progress: Int,
    val steps: Int,
    val title: String
)
