package app.ui.theme

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.theme2.AppTheme

/** The theme's colour roles, read in composition from AppTheme.colors. */
object ColorTokens

/** The screen background colour of the current theme. */
@Composable
fun ColorTokens.backgroundColor(): Color = AppTheme.colors.background

/** Fills the screen behind the content with [color]. */
fun Modifier.screenBackground(color: Color): Modifier = background(color)
