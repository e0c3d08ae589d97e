package theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import themecolors.SMIBrandingTokens
import themecolors.SMIColorSchemes
import ui.theme.branding.CommonBranding

/**
 * The chat's theme as its input and feed composables read it, taken from the branding tokens of
 * the nearest SMITheme: the common colours and the loading shimmer.
 */
class ChatTheme(tokens: SMIBrandingTokens) {
    val colors: CommonBranding = tokens.common
    val shimmer = Shimmer(tokens.loading.textPlaceholder)

    class Shimmer(val color: Color)
}

val MaterialTheme.chatTheme: ChatTheme
    @Composable
    get() = ChatTheme(SMIColorSchemes.colorSchemesLocal.current)
