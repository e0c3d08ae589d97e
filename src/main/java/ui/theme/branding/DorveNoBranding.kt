/*
 * Bundles ten Compose colors for the pre-chat form into one immutable value whose primary
 * constructor is private. Instances come from one of two routes: the composable factory reads each
 * color from Android color resources, while the public secondary constructor maps them from a
 * ColorTokens set, giving both dorvenoTextActive and dorvenoButton its accent color. The
 * hand-written equals, hashCode and toString give the class value semantics over all ten fields.
 * Two brandings built from identical colors therefore compare equal and hash alike.
 */
package ui.theme.branding

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import resources.R
import themecolors.ColorTokens

/**
 * DorveNo form color branding.
 * Use the [DorveNoBranding.Companion.defaultDorveNoBranding] factory
 * method to generate a default instance.
 */
class DorveNoBranding private constructor(
    /**
     * Pre-chat background color.
     */
    val dorvenoBackground: Color,

    /**
     * Pre-chat border color.
     */
    val dorvenoBorder: Color,

    /**
     * Pre-chat text color.
     */
    val dorvenoText: Color,

    /**
     * Pre-chat text active color.
     */
    val dorvenoTextActive: Color,

    /**
     * Pre-chat button color.
     */
    val dorvenoButton: Color,

    /**
     * Pre-chat active button color.
     */
    val dorvenoButtonActive: Color,

    /**
     * Pre-chat button text color.
     */
    val dorvenoButtonText: Color,

    /**
     * Pre-chat input background color.
     */
    val dorvenoInputBackground: Color,

    /**
     * Pre-chat error text color.
     */
    val dorvenoError: Color,

    /**
     * Pre-chat disabled text or component color.
     */
    val dorvenoDisabled: Color
) {

    companion object {

        /**
         * Instantiates default [DorveNoBranding] taking the corresponding colors from the
         * color resources.
         */
        @Composable
        fun defaultDorveNoBranding() = DorveNoBranding(
            dorvenoBackground = colorResource(R.color.dorveno_background),
            dorvenoBorder = colorResource(R.color.dorveno_border),
            dorvenoText = colorResource(R.color.dorveno_text),
            dorvenoTextActive = colorResource(R.color.dorveno_text_active),
            dorvenoButton = colorResource(R.color.dorveno_button),
            dorvenoButtonActive = colorResource(R.color.dorveno_button_active),
            dorvenoButtonText = colorResource(R.color.dorveno_button_text),
            dorvenoInputBackground = colorResource(R.color.dorveno_input_background),
            dorvenoError = colorResource(R.color.dorveno_error),
            dorvenoDisabled = colorResource(R.color.dorveno_disabled)
        )
    }

    /**
     * Secondary constructor. Takes its colour assignments from a [ColorTokens]
     */
    constructor(
        colorTokens: ColorTokens
    ): this(
        dorvenoBackground = colorTokens.background,
        dorvenoBorder = colorTokens.border,
        dorvenoText = colorTokens.text,
        dorvenoTextActive = colorTokens.accent,
        dorvenoButton = colorTokens.accent,
        dorvenoButtonActive = colorTokens.activeButton,
        dorvenoButtonText = colorTokens.buttonText,
        dorvenoInputBackground = colorTokens.inputBackground,
        dorvenoError = colorTokens.error,
        dorvenoDisabled = colorTokens.disabled
    )

    /**
     * Two brandings are equal only when all ten colors match. The checks run in declaration order
     * and the first mismatch returns false. A field added to the constructor must be compared here
     * and mixed into hashCode, or equal instances could hash differently.
     */
    override fun equals(other: Any?): Boolean {
        // The same reference skips the ten field comparisons.
        if (this === other) return true
        // Null and any type other than DorveNoBranding fail here. The smart cast lets the checks
        // below read the other instance's fields.
        if (other !is DorveNoBranding) return false

        if (dorvenoBackground != other.dorvenoBackground) return false
        if (dorvenoBorder != other.dorvenoBorder) return false
        if (dorvenoText != other.dorvenoText) return false
        if (dorvenoTextActive != other.dorvenoTextActive) return false
        if (dorvenoButton != other.dorvenoButton) return false
        if (dorvenoButtonActive != other.dorvenoButtonActive) return false
        if (dorvenoButtonText != other.dorvenoButtonText) return false
        if (dorvenoInputBackground != other.dorvenoInputBackground) return false
        if (dorvenoError != other.dorvenoError) return false
        if (dorvenoDisabled != other.dorvenoDisabled) return false

        // Reached only when all ten colors matched.
        return true
    }

    /**
     * Folds the ten color hashes left to right as result = 31 * result + next, over the same
     * fields equals compares. With first two hashes of 1 and 2, the running value is 31 * 1 + 2 =
     * 33. Int arithmetic wraps on overflow, so the fold never throws.
     */
    override fun hashCode(): Int {
        var result = dorvenoBackground.hashCode()
        result = 31 * result + dorvenoBorder.hashCode()
        result = 31 * result + dorvenoText.hashCode()
        result = 31 * result + dorvenoTextActive.hashCode()
        result = 31 * result + dorvenoButton.hashCode()
        result = 31 * result + dorvenoButtonActive.hashCode()
        result = 31 * result + dorvenoButtonText.hashCode()
        result = 31 * result + dorvenoInputBackground.hashCode()
        result = 31 * result + dorvenoError.hashCode()
        result = 31 * result + dorvenoDisabled.hashCode()
        return result
    }

    /**
     * Lists every field as name=value in constructor order, so two printed instances can be told
     * apart field by field.
     */
    override fun toString(): String {
        return "DorveNoBranding(" +
                "dorvenoBackground=$dorvenoBackground, " +
                "dorvenoBorder=$dorvenoBorder, " +
                "dorvenoText=$dorvenoText, " +
                "dorvenoTextActive=$dorvenoTextActive, " +
                "dorvenoButton=$dorvenoButton, " +
                "dorvenoButtonActive=$dorvenoButtonActive, " +
                "dorvenoButtonText=$dorvenoButtonText, " +
                "dorvenoInputBackground=$dorvenoInputBackground, " +
                "dorvenoError=$dorvenoError, " +
                "dorvenoDisabled=$dorvenoDisabled" +
                ")"
    }
}
