/*
 * Turns one set of branding tokens into colours named by the role they play in the chat feed, in
 * six nested groups that each take the same tokens object and copy their colours from it once,
 * when constructed. The smiColors property builds a new SmiColors from colorSchemesLocal.current
 * on every read.
 */
package app.form.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import themecolors.SMIBrandingTokens as BrandingTokens
import themecolors.SMIColorSchemes as ColorSchemes

/**
 * The chat feed's colours by group (accent, attachments, avatar, base, branding, neutral), read
 * from the branding tokens of the nearest SMITheme.
 */
class SmiColors(tokens: BrandingTokens) {
    val accent = Accent(tokens)
    val attachments = Attachments(tokens)
    val avatar = Avatar(tokens)
    val base = Base(tokens)
    val branding = Branding(tokens)
    val neutral = Neutral(tokens)

    class Accent(tokens: BrandingTokens) {
        val primary: Color = tokens.common.highlight
        val onPrimary: Color = tokens.common.ctaButtonsText
        val action: Color = tokens.common.ctaButtons
        // Shares iconForeground with Attachments.iconTint, so changing that token recolours both.
        val icon: Color = tokens.common.iconForeground
        val onSurface: Color = tokens.common.cardHeadlineText
    }

    class Attachments(tokens: BrandingTokens) {
        val iconBackground: Color = tokens.common.iconBackground
        val iconTint: Color = tokens.common.iconForeground
    }

    class Avatar(tokens: BrandingTokens) {
        val background: Color = tokens.telleTix.avatarBackground
        val onBackground: Color = tokens.telleTix.avatarForeground
    }

    class Base(tokens: BrandingTokens) {
        /**
         * The same chatBackground token also fills Branding.background below and
         * SmiThemeColors.Colors.background.
         */
        val surface: Color = tokens.telleTix.chatBackground
        val textPrimary: Color = tokens.telleTix.receivedBubbleText
        val textSecondary: Color = tokens.telleTix.timestamp
    }

    class Branding(tokens: BrandingTokens) {
        val primary: Color = tokens.common.buttonBackground
        val onPrimary: Color = tokens.common.buttonText
        val background: Color = tokens.telleTix.chatBackground
        val disabled: Color = tokens.common.buttonDisabledBackground
    }

    class Neutral(tokens: BrandingTokens) {
        val surface: Color = tokens.common.inputBackground
    }
}

val MaterialTheme.smiColors: SmiColors
    /**
     * The getter is composable so that it can read the current tokens, which means it can only be
     * read from composable code, and each read allocates all six groups again.
     */
    @Composable
    get() = SmiColors(ColorSchemes.colorSchemesLocal.current)
