package theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme2.AppTheme

/** Background of a highlighted badge, such as the room number on the checkout success header. */
val HighlightBackgroundColor: Color
    @Composable get() = AppTheme.colors.highlight

/** Text drawn on the highlight colour. */
val HighlightTextColor: Color
    @Composable get() = AppTheme.colors.onHighlight
