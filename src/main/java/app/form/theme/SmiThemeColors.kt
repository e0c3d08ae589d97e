/*
 * Gives the chat's Material 3 views their colours by role, in three nested groups built from one
 * tokens object: Branding draws on the carousel, common and form token sets, Colors on the options
 * menu, card border and chat background, and TopBar on the navigation tokens. Each property is
 * copied once when its group is constructed, and smiTheme builds a fresh SmiThemeColors from
 * colorSchemesLocal.current on each read.
 */
package app.form.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import themecolors.SMIBrandingTokens as BrandingTokens
import themecolors.SMIColorSchemes as ColorSchemes

/**
 * The chat's colours under the role names that its Material 3 views use, read from the branding
 * tokens of the nearest SMITheme.
 */
class SmiThemeColors(tokens: BrandingTokens) {
    val branding = Branding(tokens)
    val colors = Colors(tokens)
    val topBar = TopBar(tokens)

    class Branding(tokens: BrandingTokens) {
        val activeDot: Color = tokens.carousel.carouselProgressIndicatorActive
        val inactiveDot: Color = tokens.carousel.carouselProgressIndicatorInActive
        val selectedBorder: Color = tokens.carousel.carouselSelectedHighlight
        val imageBackground: Color = tokens.carousel.carouselImageBackground
        val checkBackground: Color = tokens.carousel.carouselSelectedIconBackground
        val checkTint: Color = tokens.carousel.carouselSelectedIconForeground
        val cardBackground: Color = tokens.common.cardBackground
        val linkText: Color = tokens.common.urlText
        val mutedContent: Color = tokens.common.iconDisabled
        val optionBackground: Color = tokens.form.formOptionButtonBackground
        val title: Color = tokens.form.formOptionButtonText
        val checkmark: Color = tokens.form.formOptionButtonIcon
        val error: Color = tokens.form.formOptionTextError
        val selected: Color = tokens.form.formOptionButtonBorderSelected
        val unselected: Color = tokens.form.formOptionButtonBorder
        // Role names here don't follow the token names: primary is the form progress bar's
        // foreground, secondary the back button and surfaceVariant the input border, so look up
        // the token before reusing a role elsewhere.
        val surface: Color = tokens.form.formBackground
        val secondary: Color = tokens.form.formBackButton
        val onSecondary: Color = tokens.form.formBackButtonText
        val primary: Color = tokens.form.formProgressBarForeground
        val surfaceVariant: Color = tokens.form.formInputBorder
        val submitButton: Color = tokens.form.formSubmitButton
        val onSubmitButton: Color = tokens.form.formSubmitButtonText
        val nextButton: Color = tokens.form.formNextButton
        val onNextButton: Color = tokens.form.formNextButtonText
    }

    class Colors(tokens: BrandingTokens) {
        val surface: Color = tokens.options.participantClientMenuBackground
        val onSurface: Color = tokens.options.participantClientMenuItemText
        val border: Color = tokens.common.cardBorder
        /**
         * Shares telleTix.chatBackground with SmiColors.Base.surface and
         * SmiColors.Branding.background.
         */
        val background: Color = tokens.telleTix.chatBackground
    }

    /** The top app bar of the chat's screens. */
    class TopBar(tokens: BrandingTokens) {
        val containerColor: Color = tokens.common.navigationBackground
        val titleColor: Color = tokens.common.navigationText
        val iconColor: Color = tokens.common.navigationIcon
    }
}

val MaterialTheme.smiTheme: SmiThemeColors
    /**
     * Composable so that it can read the current tokens, which means code outside composition
     * can't reach it.
     */
    @Composable
    get() = SmiThemeColors(ColorSchemes.colorSchemesLocal.current)
