/*
 * Holds the twelve colors of a carousel UI and builds them one of two ways: from a shared
 * ColorTokens palette, where several slots reuse one token, or from Android color resources inside
 * a composition. Equality, hashing and the string form are written out by hand over all twelve
 * fields, so two instances holding the same colors compare equal even when built separately.
 * Adding a color slot means updating the primary constructor, the token constructor, the resource
 * factory, equals, hashCode and toString together.
 */
package ui.theme.branding

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import themecolors.ColorTokens
import ui.R

/**
 * A plain class rather than a data class, so there is no copy or destructuring; value semantics
 * come only from the overrides below, and every property is read-only once built.
 */
class CarouselBranding(
    val carouselTitleText: Color,
    val carouselSubTitleText: Color,
    val carouselButtonText: Color,
    val carouselButtonTextDisabled: Color,
    val carouselButtonBackground: Color,
    val carouselBackground: Color,
    val carouselProgressIndicatorActive: Color,
    val carouselProgressIndicatorInActive: Color,
    val carouselSelectedHighlight: Color,
    val carouselSelectedIconForeground: Color,
    val carouselSelectedIconBackground: Color,
    val carouselImageBackground: Color
) {
    /**
     * Maps palette tokens onto slots, several of which share a token: primary feeds the button
     * text, the active progress indicator, the selected highlight and the selected icon
     * background, so changing primary recolors all four. Muted feeds both the disabled button text
     * and the inactive indicator, surface feeds both backgrounds, and headingText feeds title and
     * subtitle.
     */
    constructor(colorTokens: ColorTokens) : this(
        carouselTitleText = colorTokens.headingText,
        carouselSubTitleText = colorTokens.headingText,
        carouselButtonText = colorTokens.primary,
        carouselButtonTextDisabled = colorTokens.muted,
        carouselButtonBackground = colorTokens.surface,
        carouselBackground = colorTokens.surface,
        carouselProgressIndicatorActive = colorTokens.primary,
        carouselProgressIndicatorInActive = colorTokens.muted,
        carouselSelectedHighlight = colorTokens.primary,
        carouselSelectedIconForeground = colorTokens.onPrimary,
        carouselSelectedIconBackground = colorTokens.primary,
        carouselImageBackground = colorTokens.imageBackground
    )

    /**
     * Compares in declaration order and stops at the first mismatching color; Compose Color is
     * compared by its packed value, so separately built but identical colors match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Covers null and foreign types; no subclass can get past this, since the class is not
        // open.
        if (other !is CarouselBranding) return false

        if (carouselTitleText != other.carouselTitleText) return false
        if (carouselSubTitleText != other.carouselSubTitleText) return false
        if (carouselButtonText != other.carouselButtonText) return false
        if (carouselButtonTextDisabled != other.carouselButtonTextDisabled) return false
        if (carouselButtonBackground != other.carouselButtonBackground) return false
        if (carouselBackground != other.carouselBackground) return false
        if (carouselProgressIndicatorActive != other.carouselProgressIndicatorActive) return false
        if (carouselProgressIndicatorInActive != other.carouselProgressIndicatorInActive) return false
        if (carouselSelectedHighlight != other.carouselSelectedHighlight) return false
        if (carouselSelectedIconForeground != other.carouselSelectedIconForeground) return false
        if (carouselSelectedIconBackground != other.carouselSelectedIconBackground) return false
        if (carouselImageBackground != other.carouselImageBackground) return false

        return true
    }

    /**
     * Folds the same twelve fields that equals checks, multiplying by 31 between steps, so equal
     * instances hash alike; for two fields a and b the result would be 31 * a.hashCode() +
     * b.hashCode(), and Int overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = carouselTitleText.hashCode()
        result = 31 * result + carouselSubTitleText.hashCode()
        result = 31 * result + carouselButtonText.hashCode()
        result = 31 * result + carouselButtonTextDisabled.hashCode()
        result = 31 * result + carouselButtonBackground.hashCode()
        result = 31 * result + carouselBackground.hashCode()
        result = 31 * result + carouselProgressIndicatorActive.hashCode()
        result = 31 * result + carouselProgressIndicatorInActive.hashCode()
        result = 31 * result + carouselSelectedHighlight.hashCode()
        result = 31 * result + carouselSelectedIconForeground.hashCode()
        result = 31 * result + carouselSelectedIconBackground.hashCode()
        result = 31 * result + carouselImageBackground.hashCode()
        return result
    }

    /**
     * Prints every field as name=value in declaration order, the same shape a data class would
     * give.
     */
    override fun toString(): String {
        return "CarouselBranding(" +
                "carouselTitleText=${carouselTitleText}, " +
                "carouselSubTitleText=${carouselSubTitleText}, " +
                "carouselButtonText=${carouselButtonText}, " +
                "carouselButtonTextDisabled=${carouselButtonTextDisabled}, " +
                "carouselButtonBackground=${carouselButtonBackground}, " +
                "carouselBackground=${carouselBackground}, " +
                "carouselProgressIndicatorActive=${carouselProgressIndicatorActive}, " +
                "carouselProgressIndicatorInActive=${carouselProgressIndicatorInActive}, " +
                "carouselSelectedHighlight=${carouselSelectedHighlight}, " +
                "carouselSelectedIconForeground=${carouselSelectedIconForeground}, " +
                "carouselSelectedIconBackground=${carouselSelectedIconBackground}, " +
                "carouselImageBackground=${carouselImageBackground}" +
                ")"
    }
    companion object {

        /**
         * Composable because colorResource reads resources through the current composition, so
         * each color follows the active configuration's resource qualifiers rather than any
         * ColorTokens; every call builds a fresh instance, which equals still treats as unchanged
         * when the resolved colors are the same.
         */
        @Composable
        fun defaultCarouselBranding() = CarouselBranding(
            carouselTitleText = colorResource(R.color.carousel_title_text),
            carouselSubTitleText = colorResource(R.color.carousel_sub_title_text),
            carouselButtonText = colorResource(R.color.carousel_button_text),
            carouselButtonTextDisabled  = colorResource(R.color.carousel_button_text_disabled),
            carouselButtonBackground  = colorResource(R.color.carousel_button_background),
            carouselBackground  = colorResource(R.color.carousel_background),
            carouselProgressIndicatorActive = colorResource(R.color.carousel_progress_indicator_active),
            carouselProgressIndicatorInActive = colorResource(R.color.carousel_progress_indicator_inactive),
            carouselSelectedHighlight = colorResource(R.color.carousel_selected_highlight),
            carouselSelectedIconForeground = colorResource(R.color.carousel_selected_icon_foreground),
            carouselSelectedIconBackground = colorResource(R.color.carousel_selected_icon_background),
            carouselImageBackground = colorResource(R.color.carousel_image_background),
       )
    }
}
