/*
 * Holds one immutable set of 37 named UI colors, covering warnings, cards, icons, buttons, cancel
 * buttons, inputs, navigation and the image viewer. A set can be built in two ways: from a
 * ColorTokens palette, where several slots share one token, or in composition through
 * defaultCommonBranding, which reads one color resource per slot. The primary constructor is
 * private, so those two are the only ways to create one. equals, hashCode and toString are written
 * by hand over the same fields in the same order. Adding a slot therefore means touching the
 * primary constructor, both builders and all three of these methods.
 */
package ui.theme.branding

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import themecolors.ColorTokens
import ui.R

/**
 * The class is final and every slot is a read-only val, so an instance never changes after it is
 * built. The secondary constructor maps tokens onto slots, and one token can fill many of them.
 * For example, primary fills ctaButtons, ctaButtonsText, urlText and iconBackground, and disabled
 * fills five slots. Changing a token therefore recolors every slot it feeds.
 */
class CommonBranding private constructor(
    val warning: Color,
    val success: Color,
    val tertiary: Color,
    val highlight: Color,
    val ctaButtons: Color,
    val ctaButtonsText: Color,
    val urlText: Color,
    val cardBackground: Color,
    val cardBorder: Color,
    val cardHeadlineText: Color,
    val cardSubheaderText: Color,
    val iconForeground: Color,
    val iconBackground: Color,
    val iconBackgroundSecondary: Color,
    val iconDisabled: Color,
    val iconError: Color,
    val buttonText: Color,
    val buttonBackground: Color,
    val buttonBorder: Color,
    val buttonFocusText: Color,
    val buttonFocusBackground: Color,
    val buttonDisabledText: Color,
    val buttonDisabledBackground: Color,
    val buttonDisabledSelectedText: Color,
    val buttonDisabledSelectedBackground: Color,
    val cancelButtonActive: Color,
    val cancelButtonBgActive: Color,
    val cancelButtonPressed: Color,
    val cancelButtonBgPressed: Color,
    val inputBackground: Color,
    val inputBorder: Color,
    val inputText: Color,
    val inputPlaceholder: Color,
    val navigationBackground: Color,
    val navigationText: Color,
    val navigationIcon: Color,
    val imageViewerBackground: Color,
) {

    /**
     * Builds the branding by mapping the given color tokens onto each slot.
     */
    constructor(colorTokens: ColorTokens) : this(
        warning = colorTokens.warning,
        success = colorTokens.success,
        tertiary = colorTokens.tertiary,
        highlight = colorTokens.highlight,
        ctaButtons = colorTokens.primary,
        ctaButtonsText = colorTokens.primary,
        urlText = colorTokens.primary,
        cardBackground = colorTokens.background,
        cardBorder = colorTokens.muted,
        cardHeadlineText = colorTokens.onBackground,
        cardSubheaderText = colorTokens.muted,
        iconForeground = colorTokens.accent,
        iconBackground = colorTokens.primary,
        iconBackgroundSecondary = colorTokens.disabled,
        iconDisabled = colorTokens.disabled,
        iconError = colorTokens.accent,
        buttonText = colorTokens.contrast,
        buttonBackground = colorTokens.surface,
        buttonBorder = colorTokens.outline,
        buttonFocusText = colorTokens.surface,
        buttonFocusBackground = colorTokens.contrast,
        buttonDisabledText = colorTokens.disabled,
        buttonDisabledBackground = colorTokens.surface,
        buttonDisabledSelectedText = colorTokens.selected,
        buttonDisabledSelectedBackground = colorTokens.disabled,
        cancelButtonActive = colorTokens.accent,
        cancelButtonBgActive = colorTokens.disabled,
        cancelButtonPressed = colorTokens.accent,
        cancelButtonBgPressed = colorTokens.pressed,
        inputBackground = colorTokens.surface,
        inputBorder = colorTokens.outline,
        inputText = colorTokens.text,
        inputPlaceholder = colorTokens.disabled,
        navigationBackground = colorTokens.background,
        navigationText = colorTokens.onBackground,
        navigationIcon = colorTokens.onBackground,
        imageViewerBackground = colorTokens.tertiary,
    )

    /**
     * Gives value equality over all 37 slots, so two brandings built from equal ColorTokens
     * compare equal even though they are separate objects. It returns false at the first slot that
     * differs. Any slot left out here but still used in hashCode would break the equals/hashCode
     * contract, and the reverse mismatch would too.
     */
    override fun equals(other: Any?): Boolean {
        // Identity shortcut: an instance always equals itself, so the 37 comparisons are skipped.
        if (this === other) return true
        // This rejects null and any other type. Because the class is final, passing this check
        // means other has exactly this class's slots.
        if (other !is CommonBranding) return false

        // Slots are compared in declaration order using Color's own equality. For example, two
        // brandings that differ only in imageViewerBackground pass all earlier checks and return
        // false only at the last comparison.
        if (warning != other.warning) return false
        if (success != other.success) return false
        if (tertiary != other.tertiary) return false
        if (highlight != other.highlight) return false
        if (ctaButtons != other.ctaButtons) return false
        if (ctaButtonsText != other.ctaButtonsText) return false
        if (urlText != other.urlText) return false
        if (cardBackground != other.cardBackground) return false
        if (cardBorder != other.cardBorder) return false
        if (cardHeadlineText != other.cardHeadlineText) return false
        if (cardSubheaderText != other.cardSubheaderText) return false
        if (iconForeground != other.iconForeground) return false
        if (iconBackground != other.iconBackground) return false
        if (iconBackgroundSecondary != other.iconBackgroundSecondary) return false
        if (iconDisabled != other.iconDisabled) return false
        if (iconError != other.iconError) return false
        if (buttonText != other.buttonText) return false
        if (buttonBackground != other.buttonBackground) return false
        if (buttonBorder != other.buttonBorder) return false
        if (buttonFocusText != other.buttonFocusText) return false
        if (buttonFocusBackground != other.buttonFocusBackground) return false
        if (buttonDisabledText != other.buttonDisabledText) return false
        if (buttonDisabledBackground != other.buttonDisabledBackground) return false
        if (buttonDisabledSelectedText != other.buttonDisabledSelectedText) return false
        if (buttonDisabledSelectedBackground != other.buttonDisabledSelectedBackground) return false
        if (cancelButtonActive != other.cancelButtonActive) return false
        if (cancelButtonBgActive != other.cancelButtonBgActive) return false
        if (cancelButtonPressed != other.cancelButtonPressed) return false
        if (cancelButtonBgPressed != other.cancelButtonBgPressed) return false
        if (inputBackground != other.inputBackground) return false
        if (inputBorder != other.inputBorder) return false
        if (inputText != other.inputText) return false
        if (inputPlaceholder != other.inputPlaceholder) return false
        if (navigationBackground != other.navigationBackground) return false
        if (navigationText != other.navigationText) return false
        if (navigationIcon != other.navigationIcon) return false
        // This is the last declared slot. A new slot needs its own comparison here, in the same
        // position it takes in hashCode and toString.
        if (imageViewerBackground != other.imageViewerBackground) return false

        // This is reached only when all 37 slots match.
        return true
    }

    /**
     * Folds the slot hashes with the usual multiply-by-31 scheme over exactly the slots equals
     * compares, so equal brandings always hash alike. With only two slots it would be 31 *
     * warning.hashCode() + success.hashCode(). The Int arithmetic wraps silently on overflow
     * instead of throwing, which is expected for a hash.
     */
    override fun hashCode(): Int {
        // The seed is the first slot's hash, so a branding whose slots all hash to zero yields
        // zero.
        var result = warning.hashCode()
        // Multiplying by 31 before each addition makes the result depend on slot order. Swapping
        // two different colors between slots usually changes the hash.
        result = 31 * result + success.hashCode()
        result = 31 * result + tertiary.hashCode()
        result = 31 * result + highlight.hashCode()
        result = 31 * result + ctaButtons.hashCode()
        result = 31 * result + ctaButtonsText.hashCode()
        result = 31 * result + urlText.hashCode()
        result = 31 * result + cardBackground.hashCode()
        result = 31 * result + cardBorder.hashCode()
        result = 31 * result + cardHeadlineText.hashCode()
        result = 31 * result + cardSubheaderText.hashCode()
        result = 31 * result + iconForeground.hashCode()
        result = 31 * result + iconBackground.hashCode()
        result = 31 * result + iconBackgroundSecondary.hashCode()
        result = 31 * result + iconDisabled.hashCode()
        result = 31 * result + iconError.hashCode()
        result = 31 * result + buttonText.hashCode()
        result = 31 * result + buttonBackground.hashCode()
        result = 31 * result + buttonBorder.hashCode()
        result = 31 * result + buttonFocusText.hashCode()
        result = 31 * result + buttonFocusBackground.hashCode()
        result = 31 * result + buttonDisabledText.hashCode()
        result = 31 * result + buttonDisabledBackground.hashCode()
        result = 31 * result + buttonDisabledSelectedText.hashCode()
        result = 31 * result + buttonDisabledSelectedBackground.hashCode()
        result = 31 * result + cancelButtonActive.hashCode()
        result = 31 * result + cancelButtonBgActive.hashCode()
        result = 31 * result + cancelButtonPressed.hashCode()
        result = 31 * result + cancelButtonBgPressed.hashCode()
        result = 31 * result + inputBackground.hashCode()
        result = 31 * result + inputBorder.hashCode()
        result = 31 * result + inputText.hashCode()
        result = 31 * result + inputPlaceholder.hashCode()
        result = 31 * result + navigationBackground.hashCode()
        result = 31 * result + navigationText.hashCode()
        result = 31 * result + navigationIcon.hashCode()
        // The final slot is folded in last. Any slot added to equals must be folded in here as
        // well, or equal objects could still hash alike but unequal ones would collide more often.
        result = 31 * result + imageViewerBackground.hashCode()
        return result
    }

    /**
     * Produces a single string naming every slot in declaration order, with each value rendered by
     * Color's own toString. This helps when comparing two brandings in logs or test failures.
     */
    override fun toString(): String {
        // The string is built from one concatenated literal per slot. A new slot needs its own
        // entry, and the closing parenthesis stays attached to the last slot.
        return "CommonBranding(" +
                "warning=${warning}, " +
                "success=${success}, " +
                "tertiary=${tertiary}, " +
                "highlight=${highlight}, " +
                "ctaButtons=${ctaButtons}, " +
                "ctaButtonsText=${ctaButtonsText}, " +
                "urlText=${urlText}, " +
                "cardBackground=${cardBackground}, " +
                "cardBorder=${cardBorder}, " +
                "cardHeadlineText=${cardHeadlineText}, " +
                "cardSubheaderText=${cardSubheaderText}, " +
                "iconForeground=${iconForeground}, " +
                "iconBackground=${iconBackground}, " +
                "iconBackgroundSecondary=${iconBackgroundSecondary}, " +
                "iconDisabled=${iconDisabled}, " +
                "iconError=${iconError}, " +
                "buttonText=${buttonText}, " +
                "buttonBackground=${buttonBackground}, " +
                "buttonBorder=${buttonBorder}, " +
                "buttonFocusText=${buttonFocusText}, " +
                "buttonFocusBackground=${buttonFocusBackground}, " +
                "buttonDisabledText=${buttonDisabledText}, " +
                "buttonDisabledBackground=${buttonDisabledBackground}, " +
                "buttonDisabledSelectedText=${buttonDisabledSelectedText}, " +
                "buttonDisabledSelectedBackground=${buttonDisabledSelectedBackground}, " +
                "cancelButtonActive=${cancelButtonActive}, " +
                "cancelButtonBgActive=${cancelButtonBgActive}, " +
                "cancelButtonPressed=${cancelButtonPressed}, " +
                "cancelButtonBgPressed=${cancelButtonBgPressed}, " +
                "inputBackground=${inputBackground}, " +
                "inputBorder=${inputBorder}, " +
                "inputText=${inputText}, " +
                "inputPlaceholder=${inputPlaceholder}, " +
                "navigationBackground=${navigationBackground}, " +
                "navigationText=${navigationText}, " +
                "navigationIcon=${navigationIcon}, " +
                "imageViewerBackground=${imageViewerBackground})"
    }

    /**
     * defaultCommonBranding must be called from a composable, because colorResource reads the
     * resources of the current composition. It gets one color per slot from the app's color
     * resources, so the result follows whatever resource qualifiers apply to the current
     * configuration. The arguments are named, so their order, such as cardBackground coming before
     * urlText, has no effect on which slot receives which color. Unlike the ColorTokens path, each
     * slot here has its own resource, so no two slots are forced to share a value.
     */
    companion object {
        /**
         * Default common branding color tokens
         */
        @Composable
        fun defaultCommonBranding() = CommonBranding(
            warning = colorResource(R.color.warning),
            success = colorResource(R.color.success),
            tertiary = colorResource(R.color.tertiary),
            highlight = colorResource(R.color.highlight),
            ctaButtons = colorResource(R.color.cta_buttons),
            ctaButtonsText = colorResource(R.color.cta_buttons_text),
            cardBackground = colorResource(R.color.card_background),
            urlText = colorResource(R.color.url_text),
            cardBorder = colorResource(R.color.card_border),
            cardHeadlineText = colorResource(R.color.card_headline_text),
            cardSubheaderText = colorResource(R.color.card_subheader_text),
            iconForeground = colorResource(R.color.icon_foreground),
            iconBackground = colorResource(R.color.icon_background),
            iconBackgroundSecondary = colorResource(R.color.icon_background_secondary),
            iconDisabled = colorResource(R.color.icon_disabled),
            iconError = colorResource(R.color.icon_error),
            buttonText = colorResource(R.color.button_text),
            buttonBackground = colorResource(R.color.button_background),
            buttonBorder = colorResource(R.color.button_border),
            buttonFocusText = colorResource(R.color.button_focus_text),
            buttonFocusBackground = colorResource(R.color.button_focus_background),
            buttonDisabledText = colorResource(R.color.button_disabled_text),
            buttonDisabledBackground = colorResource(R.color.button_disabled_background),
            buttonDisabledSelectedText = colorResource(R.color.button_disabled_selected_text),
            buttonDisabledSelectedBackground = colorResource(R.color.button_disabled_selected_background),
            cancelButtonActive = colorResource(R.color.cancel_button_active),
            cancelButtonBgActive = colorResource(R.color.cancel_button_bg_active),
            cancelButtonPressed = colorResource(R.color.cancel_button_pressed),
            cancelButtonBgPressed = colorResource(R.color.cancel_button_bg_pressed),
            inputBackground = colorResource(R.color.input_background),
            inputBorder = colorResource(R.color.input_border),
            inputText = colorResource(R.color.input_text),
            inputPlaceholder = colorResource(R.color.input_placeholder),
            navigationBackground = colorResource(R.color.navigation_background),
            navigationText = colorResource(R.color.navigation_text),
            navigationIcon = colorResource(R.color.navigation_icon),
            imageViewerBackground = colorResource(R.color.image_viewer_background),
        )
    }
}
