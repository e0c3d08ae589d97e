package themecolors

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

/**
 * Theme color schemes specifically designed for chat UI components This data class holds both light
 * and dark color tokens with their corresponding chat UI branding tokens
 *
 * @property lightColorTokens Color tokens for light theme
 * @property darkColorTokens Color tokens for dark theme
 * @property lightBrandingTokens Branding tokens derived from light color tokens
 * @property darkBrandingTokens Branding tokens derived from dark color tokens
 */
data class SMIColorSchemes(
    private val lightColorTokens: ColorTokens = ColorTokens.lightTokens(),
    private val darkColorTokens: ColorTokens = ColorTokens.darkTokens(),
    val lightBrandingTokens: SMIBrandingTokens = SMIBrandingTokens(lightColorTokens),
    private val darkBrandingTokens: SMIBrandingTokens = SMIBrandingTokens(darkColorTokens)
) {
  /**
   * Returns the appropriate branding tokens based on the current dark mode state
   *
   * @param isDarkMode Whether dark mode is enabled
   * @return The appropriate branding tokens for the current theme
   */
  fun brandingTokensFor(isDarkMode: Boolean): SMIBrandingTokens =
      if (isDarkMode) {
        // Branding and color tokens are stored separately, so branding tokens passed explicitly
        // need not derive from the color tokens that colorTokensFor returns.
        darkBrandingTokens
      } else {
        lightBrandingTokens
      }

  /**
   * Returns the appropriate color tokens based on the current dark mode state
   *
   * @param isDarkMode Whether dark mode is enabled
   * @return The appropriate color tokens for the current theme
   */
  fun colorTokensFor(isDarkMode: Boolean): ColorTokens =
      if (isDarkMode) {
        darkColorTokens
      } else {
        lightColorTokens
      }

  /**
   * Without a provider, reading colorSchemesLocal builds a full SMIColorSchemes, dark tokens
   * included, and keeps only the light branding.
   */
  companion object {

    /** Composition local holding the branding tokens; defaults to the light branding tokens. */
    val colorSchemesLocal: ProvidableCompositionLocal<SMIBrandingTokens> =
        compositionLocalOf(
            defaultFactory = {
              val brandingtokens = SMIColorSchemes()
              brandingtokens.lightBrandingTokens
            }
        )

    /** Returns the default color schemes for the application. */
    @Composable
    fun defaultColorSchemes(): SMIColorSchemes {
      // Light and dark slots are filled by identical calls, so isDarkMode only picks between two
      // results of the same default functions.
      return SMIColorSchemes(
          ColorTokens.defaultColorTokens(),
          ColorTokens.defaultColorTokens(),
          SMIBrandingTokens.defaultBrandingTokens(),
          SMIBrandingTokens.defaultBrandingTokens(),
      )
    }
  }
}
