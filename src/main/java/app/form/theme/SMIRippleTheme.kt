/*
 * Sets the touch feedback of clickable elements: its color follows the branding icon foreground,
 * and all four states share one low alpha.
 */
@file:Suppress("DEPRECATION_ERROR")

package app.form.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object SMIRippleTheme : RippleTheme {

    @Composable
    override fun defaultColor(): Color{
        // This is read during composition, so the color follows whichever branding tokens SMITheme
        // provides, including the dark ones.
        return MaterialTheme.branding.common.iconForeground
    }


    /**
     * Because every state uses 0.1, a press looks the same as hover, focus or drag.
     */
    @Composable
    override fun rippleAlpha(): RippleAlpha = RippleAlpha(
        draggedAlpha = 0.1f,
        focusedAlpha = 0.1f,
        hoveredAlpha = 0.1f,
        pressedAlpha = 0.1f
    )
}
