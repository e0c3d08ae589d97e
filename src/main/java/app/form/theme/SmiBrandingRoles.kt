/*
 * Maps the branding tokens of the current SMITheme onto the colour roles that the chat's
 * composables use. Each read of MaterialTheme.branding builds a new SmiBrandingRoles from
 * ColorSchemes.colorSchemesLocal.current, and its nested classes copy their token colours once, at
 * construction. A theme change therefore shows only through a fresh read, not through an instance
 * already held. Several roles share one token, for example Colors.primary and actionColor both
 * come from ctaButtons, so changing that token changes every role built on it.
 */
package app.form.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ui.theme.branding.DorveNoBranding
import themecolors.SMIBrandingTokens as BrandingTokens
import themecolors.SMIColorSchemes as ColorSchemes

/**
 * The chat's colours under the role names that its Material 3 composables read through
 * MaterialTheme.branding, taken from the branding tokens of the nearest SMITheme.
 */
class SmiBrandingRoles(tokens: BrandingTokens) {
    val colors = Colors(tokens)
    val baseColors = BaseColors(tokens)
    val text = Text(tokens)
    val icon = Icon(tokens)
    val bubble = Bubble(tokens)
    val disabled = Disabled(tokens)
    val highlight = Highlight(tokens)
    val placeholder = Placeholder(tokens)
    val iconColors = IconColors(tokens)
    val contentColors = ContentColors(tokens)
    /**
     * The whole dorveNo token group is exposed as well, for callers that need fields not mapped to
     * a role here.
     */
    val dorvenoBranding: DorveNoBranding = tokens.dorveNo

    class Colors(tokens: BrandingTokens) {
        /**
         * typingIndicator and systemMessageText below both use typingIndicatorText, so they always
         * match.
         */
        val typingIndicator: Color = tokens.telleTix.typingIndicatorText
        val accent: Color = tokens.common.highlight
        /**
         * shimmer and footerPlaceholder share loading.textPlaceholder.
         */
        val shimmer: Color = tokens.loading.textPlaceholder
        val feedBackground: Color = tokens.telleTix.chatBackground
        val actionBarBackground: Color = tokens.common.navigationBackground
        val actionBarIcon: Color = tokens.common.navigationIcon
        val avatarPlaceholder: Color = tokens.loading.avatar
        val footerPlaceholder: Color = tokens.loading.textPlaceholder
        val systemMessageText: Color = tokens.telleTix.typingIndicatorText
        /**
         * background and formBackground further down read the same form token.
         */
        val background: Color = tokens.form.formBackground
        val primary: Color = tokens.common.ctaButtons
        val onPrimary: Color = tokens.common.ctaButtonsText
        val secondary: Color = tokens.common.buttonBackground
        val onSecondary: Color = tokens.common.buttonText
        val backgroundColor: Color = tokens.common.cardBackground
        val actionColor: Color = tokens.common.ctaButtons
        val headingColor: Color = tokens.common.cardHeadlineText
        val bodyColor: Color = tokens.common.cardSubheaderText
        /**
         * title and textColor both come from dorvenoText.
         */
        val title: Color = tokens.dorveNo.dorvenoText
        val border: Color = tokens.common.buttonBorder
        val textColor: Color = tokens.dorveNo.dorvenoText
        val primaryColor: Color = tokens.dorveNo.dorvenoTextActive
        val errorColor: Color = tokens.dorveNo.dorvenoError
        val disabledColor: Color = tokens.dorveNo.dorvenoDisabled
        val placeholderTint: Color = tokens.common.iconDisabled
        val iconTint: Color = tokens.common.iconForeground
        val label: Color = tokens.form.formInputTitleText
        val text: Color = tokens.form.formInputText
        val secondaryText: Color = tokens.form.formInputFooterLabel
        val error: Color = tokens.form.formInputBorderError
        val indicator: Color = tokens.form.formInputBorder
        val focusedIndicator: Color = tokens.form.formInputBorderActive
        val formLabelText: Color = tokens.form.formTitleText
        val formHintText: Color = tokens.form.formSubTitleText
        val formBackground: Color = tokens.form.formBackground
    }

    class Text(tokens: BrandingTokens) {
        val secondary: Color = tokens.telleTix.timestamp
    }

    class Icon(tokens: BrandingTokens) {
        /**
         * onError uses ctaButtonsText, the same token as ContentColors.onPrimary.
         */
        val onError: Color = tokens.common.ctaButtonsText
        val errorBackground: Color = tokens.telleTix.unknownEntryErrorIconBackground
    }

    /** Message bubbles: inbound (received) and outbound (sent). */
    class Bubble(tokens: BrandingTokens) {
        /**
         * Only inbound bubbles have an outline; outbound ones get no border role.
         */
        val inboundContainer: Color = tokens.telleTix.receivedBubbleBackground
        val inboundContent: Color = tokens.telleTix.receivedBubbleText
        val inboundOutline: Color = tokens.telleTix.receivedBubbleBorder
        val outboundContainer: Color = tokens.telleTix.sentBubbleBackground
        val outboundContent: Color = tokens.telleTix.sentBubbleText
    }

    class ContentColors(tokens: BrandingTokens) {
        val onPrimary: Color = tokens.common.ctaButtonsText
        val disabledOnPrimary: Color = tokens.common.buttonDisabledText
    }

    class IconColors(tokens: BrandingTokens) {
        val defaultTint: Color = tokens.common.iconForeground
    }

    class Disabled(tokens: BrandingTokens) {
        val container: Color = tokens.common.buttonDisabledBackground
        val content: Color = tokens.common.buttonDisabledText
    }

    /** A bubble that the feed points at (e.g. a search hit) starts in these colours. */
    class Highlight(tokens: BrandingTokens) {
        /**
         * Outlines use the highlight token on both sides, while contents and containers match
         * Bubble, so a highlighted bubble differs from a plain one only by its outline.
         */
        val inboundOutline: Color = tokens.common.highlight
        val inboundContent: Color = tokens.telleTix.receivedBubbleText
        val inboundContainer: Color = tokens.telleTix.receivedBubbleBackground
        val outboundOutline: Color = tokens.common.highlight
        val outboundContent: Color = tokens.telleTix.sentBubbleText
        val outboundContainer: Color = tokens.telleTix.sentBubbleBackground
    }

    /** Shimmering stand-ins for bubbles that are still loading. */
    class Placeholder(tokens: BrandingTokens) {
        /**
         * These come from the loading palette and not the bubble tokens, so loading bubbles can be
         * styled separately.
         */
        val inbound: Color = tokens.loading.receivedBubbleBackground
        val outbound: Color = tokens.loading.sentBubbleBackground
    }

    class BaseColors(tokens: BrandingTokens) {
        val subtleText: Color = tokens.telleTix.timestamp
        /**
         * surface shares unknownEntryErrorIconBackground with Icon.errorBackground.
         */
        val surface: Color = tokens.telleTix.unknownEntryErrorIconBackground
    }
}

/**
 * Reading a composition local means this works only during composition, and nothing is remembered,
 * so each read allocates a new SmiBrandingRoles with all its nested objects.
 */
val MaterialTheme.branding: SmiBrandingRoles
    @Composable
    get() = SmiBrandingRoles(ColorSchemes.colorSchemesLocal.current)
