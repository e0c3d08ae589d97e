package app.theme2

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The app's Compose theme: `AppDivider { ... }` provides the colours and text styles that
 * [AppTheme] reads, taken from the palette in AppColors2 and from [AppTextStyles].
 */
object AppDivider {
    val localColors = staticCompositionLocalOf { AppColors() }
    val localTypography = staticCompositionLocalOf { AppTypography() }

    val colors = AppColors(
        primaryRed = Palette3,
        primaryRedVariant = Palette10,
        onPrimaryRed = White,
        secondaryBlue = Palette4,
        secondaryGreen = Palette5,
        secondaryOrange = Palette6,
        secondaryPurple = Palette7,
        secondaryYellow = Palette9,
        background = White,
        cloudBackground = Palette8,
        clouds = White,
        inverseBackground = Palette19,
        onBackground = Palette11,
        onInverseBackground = White,
        surface = Palette16,
        onSurface = Palette11,
        surfaceVariant = Palette18,
        onSurfaceVariant = Palette17,
        subText = Palette12,
        outline = Palette13,
        divider = Palette14,
        error = Palette10,
        onError = White,
        loading = Palette15,
    )

    val typography = AppTypography(
        heading1 = AppTextStyles.heading1,
        heading2 = AppTextStyles.heading2,
        heading3 = AppTextStyles.heading3,
        heading4 = AppTextStyles.heading4,
        heading5 = AppTextStyles.heading5,
        heading6 = AppTextStyles.heading6,
        subtitle1 = AppTextStyles.subtitle1,
        subtitle2 = AppTextStyles.subtitle2,
        subtitle3 = AppTextStyles.subtitle3,
        subtitle4 = AppTextStyles.subtitle4,
        body = AppTextStyles.body,
        bodySmall = AppTextStyles.bodySmall,
        bodyTiny = AppTextStyles.bodyTiny,
        bodyBoldTiny = AppTextStyles.bodyBoldTiny,
        bodyBold = AppTextStyles.bodyBold,
        bodyBoldSmall = AppTextStyles.bodyBoldSmall,
        button = AppTextStyles.button,
    )

    @Composable
    operator fun invoke(content: @Composable () -> Unit) {
        CompositionLocalProvider(localColors provides colors, localTypography provides typography) {
            MaterialTheme(content = content)
        }
    }
}
