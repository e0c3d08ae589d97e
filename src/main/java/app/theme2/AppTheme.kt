package app.theme2

import androidx.compose.runtime.Composable

/**
 * Composable accessors for the theme values provided through composition locals.
 */
object AppTheme {
    /**
     * Returns the nearest provided AppDivider.localColors value and can only be called from
     * composable code.
     */
    @Composable
    fun getColors(): AppColors = AppDivider.localColors.current

    @Composable
    fun getTypography(): AppTypography = AppDivider.localTypography.current

    // The screens read these as properties too.
    val colors: AppColors
        @Composable @JvmName("colors") get() = getColors()

    val typography: AppTypography
        @Composable @JvmName("typography") get() = getTypography()
}
