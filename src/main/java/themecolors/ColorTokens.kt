/*
 * Holds the chat UI's named colour slots as one immutable value, builds the two stock sets from
 * palette objects, and turns a set into Material's Colors. defaultColorTokens reads the system
 * dark-mode setting each time it is called and returns a newly built dark or light set.
 * toMaterialColors then folds the many slots into Material's few roles: accent fills secondary and
 * both variants, and onAccent doubles as onError. Unless a caller passes isLight, whether the
 * result counts as light is worked out from the background's luminance when toMaterialColors is
 * called.
 */
package themecolors

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.Colors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * The base colors of the chat UI. Each branding section maps its slots onto these tokens; the
 * light and dark sets come from LightPalette and DarkPalette.
 */
data class ColorTokens(
    val primary: Color,
    val onPrimary: Color,
    val accent: Color,
    val onAccent: Color,
    val background: Color,
    val onBackground: Color,
    val secondaryBackground: Color,
    val neutralBackground: Color,
    val surface: Color,
    val onSurface: Color,
    val foreground: Color,
    val neutralForeground: Color,
    val text: Color,
    val headingText: Color,
    val itemText: Color,
    val buttonText: Color,
    val contrast: Color,
    val tertiary: Color,
    val muted: Color,
    val disabled: Color,
    val placeholder: Color,
    val secondaryPlaceholder: Color,
    val border: Color,
    val outline: Color,
    val divider: Color,
    val error: Color,
    val warning: Color,
    val success: Color,
    val highlight: Color,
    val highlightText: Color,
    val highlightBorder: Color,
    val userHighlightBackground: Color,
    val agentHighlightBackground: Color,
    val inputBackground: Color,
    val searchInputBar: Color,
    val imageBackground: Color,
    val selected: Color,
    val pressed: Color,
    val activeButton: Color,
    val activeBackground: Color,
    val focusBackground: Color,
    val focusedBackground: Color,
) {
    /**
     * The Material colors that match these tokens, for MaterialTheme.
     */
    fun toMaterialColors(isLight: Boolean = background.luminance() > 0.5f): Colors = Colors(
        primary = primary,
        primaryVariant = accent,
        secondary = accent,
        secondaryVariant = accent,
        background = background,
        surface = surface,
        error = error,
        onPrimary = onPrimary,
        onSecondary = onAccent,
        onBackground = onBackground,
        onSurface = onSurface,
        onError = onAccent,
        isLight = isLight,
    )

    /**
     * Weights the channels with the Rec. 709 factors on the stored channel values, each in 0..1,
     * without removing the gamma first; the factors add up to 1, so black gives 0 and white gives
     * 1. Example: a background whose channels are all 0.6 gives 0.6, above the 0.5 cut, so isLight
     * is true, while pure blue (0, 0, 1) gives 0.0722 and counts as dark.
     */
    private fun Color.luminance(): Float = 0.2126f * red + 0.7152f * green + 0.0722f * blue

    /**
     * Factories for the stock sets. Each call builds a new ColorTokens, and being a data class,
     * two sets built from the same palette compare equal.
     */
    companion object {
        /**
         * Inside with(LightPalette), bare names such as Blue or Gray92 are looked up on
         * LightPalette first. Every slot is named here, so this set has no default values.
         */
        fun lightTokens(): ColorTokens = with(LightPalette) {
            ColorTokens(
                primary = Blue, onPrimary = White, accent = Blue, onAccent = White,
                background = White, onBackground = Gray16, secondaryBackground = Gray92,
                neutralBackground = Gray92, surface = White, onSurface = Gray16, foreground = Gray16,
                neutralForeground = Gray40, text = Gray16, headingText = Gray11, itemText = Gray22,
                buttonText = Blue, contrast = Gray3, tertiary = Gray92, muted = Gray40,
                disabled = Gray68, placeholder = Gray92, secondaryPlaceholder = Gray78,
                border = Gray78, outline = Gray78, divider = Gray92, error = Red, warning = Orange,
                success = Green, highlight = Yellow, highlightText = Gray16, highlightBorder = Orange,
                userHighlightBackground = LightBlue, agentHighlightBackground = Yellow,
                inputBackground = White, searchInputBar = Gray92, imageBackground = Gray92,
                selected = Navy, pressed = Gray78, activeButton = Navy, activeBackground = Gray92,
                focusBackground = Gray92, focusedBackground = Gray78,
            )
        }

        /**
         * Uses the same slot names as lightTokens, but they are looked up on DarkPalette, so a
         * slot given the same name in both sets, such as error = Red, can still differ between
         * light and dark. The backgrounds move to the darker names and the text to the lighter
         * ones.
         */
        fun darkTokens(): ColorTokens = with(DarkPalette) {
            ColorTokens(
                primary = Blue, onPrimary = White, accent = Blue, onAccent = White,
                background = Gray16, onBackground = Gray98, secondaryBackground = Black,
                neutralBackground = Black, surface = Gray16, onSurface = Gray98, foreground = Gray98,
                neutralForeground = Gray82, text = Gray98, headingText = White, itemText = Gray95,
                buttonText = Blue, contrast = White, tertiary = Black, muted = Gray70,
                disabled = Gray43, placeholder = Gray43Alpha50, secondaryPlaceholder = Gray43,
                border = Gray43, outline = Gray43, divider = Gray43, error = Red, warning = Orange,
                success = Green, highlight = Yellow, highlightText = Gray16, highlightBorder = Orange,
                userHighlightBackground = DarkBlue, agentHighlightBackground = Navy,
                inputBackground = Black, searchInputBar = Black, imageBackground = Black,
                selected = Gray86, pressed = Gray43, activeButton = DarkBlue, activeBackground = Black,
                focusBackground = Black, focusedBackground = Gray43,
            )
        }

        /**
         * The token set for the system's light or dark mode.
         */
        @Composable
        fun defaultColorTokens(): ColorTokens = if (isSystemInDarkTheme()) darkTokens() else lightTokens()
    }
}
