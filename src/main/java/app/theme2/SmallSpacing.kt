/*
 * Holds a few small dp constants in a singleton; gapXs, gapXsInner, gapXsOuter and s4 all equal
 * 4.dp.
 */
package app.theme2

import androidx.compose.ui.unit.dp

object SmallSpacing {
    val borderHairline = 1.dp
    val borderThick = 2.dp

    val gapXs = 4.dp
    val gapXsInner = 4.dp
    val gapXsOuter = 4.dp

    val gapS = 8.dp

    val gapXl = 30.dp

    // The names the screens read.
    val cornerRadius = 8.dp
    val s4 = 4.dp
}
