package app.theme2

import androidx.compose.ui.graphics.Color

/**
 * Every color defaults to Color.Unspecified, so a theme that leaves out an entry keeps it
 * unspecified. copy() can replace single entries.
 */
data class AppColors(
    val primaryRed: Color = Color.Unspecified,
    val primaryRedVariant: Color = Color.Unspecified,
    val onPrimaryRed: Color = Color.Unspecified,
    val secondaryBlue: Color = Color.Unspecified,
    val secondaryGreen: Color = Color.Unspecified,
    private val secondaryOrange: Color = Color.Unspecified,
    val secondaryPurple: Color = Color.Unspecified,
    val secondaryYellow: Color = Color.Unspecified,
    val background: Color = Color.Unspecified,
    val cloudBackground: Color = Color.Unspecified,
    val clouds: Color = Color.Unspecified,
    val inverseBackground: Color = Color.Unspecified,
    val onBackground: Color = Color.Unspecified,
    val onInverseBackground: Color = Color.Unspecified,
    val surface: Color = Color.Unspecified,
    val onSurface: Color = Color.Unspecified,
    val surfaceVariant: Color = Color.Unspecified,
    val onSurfaceVariant: Color = Color.Unspecified,
    val subText: Color = Color.Unspecified,
    val outline: Color = Color.Unspecified,
    val divider: Color = Color.Unspecified,
    val error: Color = Color.Unspecified,
    private val onError: Color = Color.Unspecified,
    val loading: Color = Color.Unspecified,
)
