/*
 * Groups the text, background colour and icon used to draw a banner.
 */
package telletix.component

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

internal data class BannerResources(
    val text: String,
    val backgroundColor: Color,
    val icon: Painter,
)
