/*
 * Color set for CMRadioButton; when passed, its four colors replace the theme defaults.
 */
package app.presentation.buttons

import androidx.compose.ui.graphics.Color

data class CmRadioButtonColors(
    val dotColorDisabled: Color,
    val ringColorDisabled: Color,
    val dotColorSelected: Color,
    val ringColorEnabled: Color,
)
