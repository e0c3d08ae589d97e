/*
 * Holds the twenty-three colors of a chat-style UI, covering message bubbles, avatar, timestamp,
 * separator, banner, list picker title, camera button states and placeholder, and fills them
 * either from a ColorTokens palette or from Android color resources inside a composition.
 * Equality, hashing and the string form are hand-written over every field, giving value semantics
 * without a data class. The token constructor and the resource factory set the same slots, so
 * adding a color means touching the primary constructor, both builders, equals, hashCode and
 * toString together.
 */
package ui.theme.branding

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import themecolors.ColorTokens
import ui.R

/**
 * Non-data class with read-only properties; instances built from different sources, tokens or
 * resources, compare equal only through the field-by-field equals below.
 */
class TelleTixBranding(
    val chatBackground: Color,
    val sentBubbleBackground: Color,
    val sentBubbleText: Color,
    val receivedBubbleBackground: Color,
    val receivedBubbleBorder: Color,
    val receivedBubbleText: Color,
    val avatarBackground: Color,
    val avatarForeground: Color,
    val timestamp: Color,
    val chatSeparator: Color,
    val unknownEntryErrorIconBackground: Color,
    val typingIndicatorText: Color,
    val bannerText: Color,
    val bannerBackground: Color,
    val listPickerTitleText: Color,
    val listPickerTitleBackground: Color,
    val cameraButtonActive: Color,
    val cameraButtonBgActive: Color,
    val cameraButtonFocused: Color,
    val cameraButtonBgFocused: Color,
    val cameraButtonPressed: Color,
    val cameraButtonBgPressed: Color,
    val placeholderBackground: Color
) {

    /**
     * Maps palette tokens onto slots in foreground and background pairs: sent bubbles and the
     * avatar use onPrimary on primary, and received bubbles use onSurface on surface with a border
     * token. The banner inverts the usual pairing, drawing background-colored text on a muted
     * fill. Camera button states differ in placement: active is onPrimary on activeBackground,
     * focused is primary on focusedBackground, and pressed is primary on onPrimary. Chat and
     * placeholder backgrounds both take background, and timestamp and typing indicator text both
     * take muted.
     */
    constructor(colorTokens: ColorTokens) : this(
        chatBackground = colorTokens.background,
        sentBubbleBackground = colorTokens.primary,
        sentBubbleText = colorTokens.onPrimary,
        receivedBubbleBackground = colorTokens.surface,
        receivedBubbleBorder = colorTokens.border,
        receivedBubbleText = colorTokens.onSurface,
        avatarBackground = colorTokens.primary,
        avatarForeground = colorTokens.onPrimary,
        timestamp = colorTokens.muted,
        chatSeparator = colorTokens.divider,
        unknownEntryErrorIconBackground = colorTokens.error,
        typingIndicatorText = colorTokens.muted,
        bannerText = colorTokens.background,
        bannerBackground = colorTokens.muted,
        listPickerTitleText = colorTokens.onSurface,
        listPickerTitleBackground = colorTokens.surface,
        cameraButtonActive = colorTokens.onPrimary,
        cameraButtonBgActive = colorTokens.activeBackground,
        cameraButtonFocused = colorTokens.primary,
        cameraButtonBgFocused = colorTokens.focusedBackground,
        cameraButtonPressed = colorTokens.primary,
        cameraButtonBgPressed = colorTokens.onPrimary,
        placeholderBackground = colorTokens.background
    )

    /**
     * Checks all twenty-three colors in declaration order and returns false at the first mismatch,
     * so two instances are equal only when every slot holds the same Color value.
     */
    override fun equals(other: Any?): Boolean {
        // The same reference skips all the field checks.
        if (this === other) return true
        // Null and other types fail here; since the class is not open, no subclass reaches the
        // field checks.
        if (other !is TelleTixBranding) return false

        if (chatBackground != other.chatBackground) return false
        if (sentBubbleBackground != other.sentBubbleBackground) return false
        if (sentBubbleText != other.sentBubbleText) return false
        if (receivedBubbleBackground != other.receivedBubbleBackground) return false
        if (receivedBubbleBorder != other.receivedBubbleBorder) return false
        if (receivedBubbleText != other.receivedBubbleText) return false
        if (avatarBackground != other.avatarBackground) return false
        if (avatarForeground != other.avatarForeground) return false
        if (timestamp != other.timestamp) return false
        if (chatSeparator != other.chatSeparator) return false
        if (unknownEntryErrorIconBackground != other.unknownEntryErrorIconBackground) return false
        if (typingIndicatorText != other.typingIndicatorText) return false
        if (bannerText != other.bannerText) return false
        if (bannerBackground != other.bannerBackground) return false
        if (listPickerTitleText != other.listPickerTitleText) return false
        if (listPickerTitleBackground != other.listPickerTitleBackground) return false
        if (cameraButtonActive != other.cameraButtonActive) return false
        if (cameraButtonBgActive != other.cameraButtonBgActive) return false
        if (cameraButtonFocused != other.cameraButtonFocused) return false
        if (cameraButtonBgFocused != other.cameraButtonBgFocused) return false
        if (cameraButtonPressed != other.cameraButtonPressed) return false
        if (cameraButtonBgPressed != other.cameraButtonBgPressed) return false
        if (placeholderBackground != other.placeholderBackground) return false

        // Reached only when all twenty-three fields matched.
        return true
    }

    /**
     * Combines the same fields as equals with the usual multiply-by-31 fold, so equal instances
     * hash alike; order matters, so swapping the values of two different fields generally changes
     * the hash, and overflow wraps silently in Int arithmetic.
     */
    override fun hashCode(): Int {
        var result = chatBackground.hashCode()
        result = 31 * result + sentBubbleBackground.hashCode()
        result = 31 * result + sentBubbleText.hashCode()
        result = 31 * result + receivedBubbleBackground.hashCode()
        result = 31 * result + receivedBubbleBorder.hashCode()
        result = 31 * result + receivedBubbleText.hashCode()
        result = 31 * result + avatarBackground.hashCode()
        result = 31 * result + avatarForeground.hashCode()
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + chatSeparator.hashCode()
        result = 31 * result + unknownEntryErrorIconBackground.hashCode()
        result = 31 * result + typingIndicatorText.hashCode()
        result = 31 * result + bannerText.hashCode()
        result = 31 * result + bannerBackground.hashCode()
        result = 31 * result + listPickerTitleText.hashCode()
        result = 31 * result + listPickerTitleBackground.hashCode()
        result = 31 * result + cameraButtonActive.hashCode()
        result = 31 * result + cameraButtonBgActive.hashCode()
        result = 31 * result + cameraButtonFocused.hashCode()
        result = 31 * result + cameraButtonBgFocused.hashCode()
        result = 31 * result + cameraButtonPressed.hashCode()
        result = 31 * result + cameraButtonBgPressed.hashCode()
        result = 31 * result + placeholderBackground.hashCode()
        return result
    }

    /**
     * Prints every field as name=value in declaration order, the same shape a data class would
     * produce.
     */
    override fun toString(): String {
        return "TelleTixBranding(" +
                "chatBackground=${chatBackground}, " +
                "sentBubbleBackground=${sentBubbleBackground}, " +
                "sentBubbleText=${sentBubbleText}, " +
                "receivedBubbleBackground=${receivedBubbleBackground}, " +
                "receivedBubbleBorder=${receivedBubbleBorder}, " +
                "receivedBubbleText=${receivedBubbleText}, " +
                "avatarBackground=${avatarBackground}, " +
                "avatarForeground=${avatarForeground}, " +
                "timestamp=${timestamp}, " +
                "chatSeparator=${chatSeparator}, " +
                "unknownEntryErrorIconBackground=${unknownEntryErrorIconBackground}, " +
                "typingIndicatorText=${typingIndicatorText}, " +
                "bannerText=${bannerText}, " +
                "bannerBackground=${bannerBackground}, " +
                "listPickerTitleText=${listPickerTitleText}, " +
                "listPickerTitleBackground=${listPickerTitleBackground}, " +
                "cameraButtonActive=${cameraButtonActive}, " +
                "cameraButtonBgActive=${cameraButtonBgActive}, " +
                "cameraButtonFocused=${cameraButtonFocused}, " +
                "cameraButtonBgFocused=${cameraButtonBgFocused}, " +
                "cameraButtonPressed=${cameraButtonPressed}, " +
                "cameraButtonBgPressed=${cameraButtonBgPressed}, " +
                "placeholderBackground=${placeholderBackground}" +
                ")"
    }

    companion object {
        /**
         * Composable because colorResource resolves through the current composition's resources,
         * so the colors track resource qualifiers such as night mode instead of any ColorTokens;
         * the arguments match the token constructor slot for slot, and each call returns a new
         * instance that still equals the previous one when the resolved colors are unchanged.
         */
        @Composable
        fun defaultTelleTixBranding() = TelleTixBranding(
            chatBackground = colorResource(R.color.chat_background),
            sentBubbleBackground = colorResource(R.color.sent_bubble_background),
            sentBubbleText = colorResource(R.color.sent_bubble_text),
            receivedBubbleBackground = colorResource(R.color.received_bubble_background),
            receivedBubbleBorder = colorResource(R.color.received_bubble_border),
            receivedBubbleText = colorResource(R.color.received_bubble_text),
            avatarBackground = colorResource(R.color.avatar_background),
            avatarForeground = colorResource(R.color.avatar_foreground),
            timestamp = colorResource(R.color.timestamp),
            chatSeparator = colorResource(R.color.chat_separator),
            unknownEntryErrorIconBackground = colorResource(R.color.unknown_entry_error_icon_background),
            typingIndicatorText = colorResource(R.color.typing_indicator_text),
            bannerText = colorResource(R.color.banner_text),
            bannerBackground  = colorResource(R.color.banner_background),
            listPickerTitleText = colorResource(R.color.list_picker_title_text),
            listPickerTitleBackground = colorResource(R.color.list_picker_title_background),
            cameraButtonActive = colorResource(R.color.camera_button_active),
            cameraButtonBgActive = colorResource(R.color.camera_button_bg_active),
            cameraButtonFocused = colorResource(R.color.camera_button_focused),
            cameraButtonBgFocused = colorResource(R.color.camera_button_bg_focused),
            cameraButtonPressed  = colorResource(R.color.camera_button_pressed),
            cameraButtonBgPressed = colorResource(R.color.camera_button_bg_pressed),
            placeholderBackground = colorResource(R.color.placeholder_background)
        )
    }
}
