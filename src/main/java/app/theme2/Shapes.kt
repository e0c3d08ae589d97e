package app.theme2

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

// Corner radii, sizes and single colours under the names that the screens read.

object CornerRadius {
    val small = 4.dp
    val badge = 4.dp
    val box = 8.dp
    val medium = 8.dp
    val card = 12.dp
    val large = 16.dp
    val sheet = 24.dp
}

object Corners {
    val small = 4.dp
    val tag = 4.dp
    val card = 12.dp
}

object CornerRadii {
    val tag = 4.dp
    val card = 12.dp
}

object Radius {
    val card = 12.dp
}

object Shapes {
    val cornerRadiusS = 4.dp
    val widgetShapes = 12.dp
}

object Sizes {
    val borderWidth = 1.dp
    val smallIconSize = 16.dp
    val icon = 24.dp
    val savingsIconSize = 40.dp
    val input = 48.dp
    val dividerThickness = 1.dp
    val pointerSize = 12.dp
    val spinnerIconSize = 24.dp
}

object BorderWidths {
    val standard = 1.dp
    val regular = 1.dp
}

object Spacing {
    val extraSmall = 4.dp
    val small = 8.dp
    val titleSpacing = 8.dp
    val buttonSpacing = 12.dp
    val medium = 16.dp
    val large = 24.dp
    val spacing8 = 8.dp
    val spacing16 = 16.dp
    val spacing24 = 24.dp
    val spacing56 = 56.dp
}

object IconSize {
    val medium = 24.dp
}

/** The theme colours, as some screens reach them. */
object AppThemeValues {
    val colors: AppColors
        @Composable get() = AppTheme.colors
}

val TextPrimary = Palette11
val TextSecondary = Palette12
val SecondaryTextColor = Palette12
val TagTextColor = Palette11
val TagBackgroundColor = Palette15
val OdysseyWhite = White
val OdysseyBlack = Black
val DarkDivider = Palette17

// The back and close buttons: light and dark backgrounds, and the icon colour on a light one.
val ColorLight = White
val ColorDark = Palette19
val ColorOnLight = Palette11
