package app.form.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import themecolors.SMIBrandingTokens as BrandingTokens
import themecolors.SMIColorSchemes as ColorSchemes

/**
 * The search panel's colours under the names that it reads through MaterialTheme.appColors, taken
 * from the branding tokens of the nearest SMITheme.
 */
class SmiAppColors(tokens: BrandingTokens) {
    val primary = Primary(tokens)
    val secondary = Secondary(tokens)
    val search = Search(tokens)

    class Primary(tokens: BrandingTokens) {
        val background: Color = tokens.options.messageSearchInputBar
        val content: Color = tokens.options.participantClientMenuItemText
    }

    class Secondary(tokens: BrandingTokens) {
        val text: Color = tokens.common.inputPlaceholder
    }

    class Search(tokens: BrandingTokens) {
        val text: Color = tokens.common.inputText
    }
}

val MaterialTheme.appColors: SmiAppColors
    @Composable
    get() = SmiAppColors(ColorSchemes.colorSchemesLocal.current)
