package theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme2.AppTheme

/** Text and icons drawn over the surface colour: the theme's foreground. */
val ForegroundColor: Color
    @Composable get() = AppTheme.colors.foreground

/** Card and panel background under foreground content: the theme's surface. */
val SurfaceColor: Color
    @Composable get() = AppTheme.colors.surface
