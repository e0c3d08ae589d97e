/*
 * Wraps content in the app's Material theme. It picks a set of color schemes, takes the color and
 * branding tokens for light or dark mode, publishes the branding tokens through a composition
 * local and installs SMIRippleTheme. The branding extension then reads those tokens back for any
 * composable inside.
 */
@file:Suppress("DEPRECATION_ERROR")

package app.form.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import themecolors.SMIBrandingTokens as BrandingTokens
import themecolors.SMIColorSchemes as ColorSchemes

@Composable
fun SMITheme(
    colorSchemes: ColorSchemes? = null,
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // A null argument falls back to the default schemes, so callers without their own brand still
    // get tokens.
    val schemes = colorSchemes ?: ColorSchemes.defaultColorSchemes()
    val colorTokens = schemes.colorTokensFor(darkTheme)
    val brandingTokens = schemes.brandingTokensFor(darkTheme)

    // The local is provided outside MaterialTheme, so both the content and SMIRippleTheme's
    // defaultColor can read branding.
    CompositionLocalProvider(ColorSchemes.colorSchemesLocal provides brandingTokens) {
        MaterialTheme(
            colors = colorTokens.toMaterialColors(),
            shapes = ThemeShapes.shapes,
        ) {
            CompositionLocalProvider(
                LocalRippleTheme provides SMIRippleTheme
            ) {
                content.invoke()
            }
        }

    }
}

val MaterialTheme.branding: BrandingTokens
    @Composable
    get() = ColorSchemes.colorSchemesLocal.current
