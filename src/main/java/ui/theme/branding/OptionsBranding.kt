/*
 * Groups thirteen Compose colors for message search highlighting and the participant client menu
 * into one immutable value whose primary constructor is private. Instances come either from the
 * composable factory, which reads one Android color resource per field, or from the public
 * ColorTokens constructor. That constructor maps fewer tokens onto the fields and reuses some of
 * them. The overrides of equals, hashCode and toString all walk the same thirteen fields in
 * declaration order. This gives value semantics: two instances with identical colors are equal and
 * share a hash.
 */
package ui.theme.branding

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import resources.R
import themecolors.ColorTokens

/**
 * Options color branding.
 * Use the [OptionsBranding.Companion.defaultOptionsBranding] factory
 * method to generate a default instance.
 */
class OptionsBranding private constructor(
    /**
     * Background color for the message search bar.
     */
    val messageSearchInputBar: Color,

    /**
     * Border color for the highlight search term in messages for agents.
     */
    val messageSearchHighlightBorderAgent: Color,

    /**
     * Border color for the highlight search term in messages for the user.
     */
    val messageSearchHighlightBorderUser: Color,

    /**
     * Text color for highlighted search terms in messages for the user.
     */
    val messageSearchHighlightTextUser: Color,

    /**
     * Text color for highlighted search terms in messages for the agents.
     */
    val messageSearchHighlightTextAgent: Color,

    /**
     * Color to highlight search terms in messages for the user.
     */
    val messageSearchHighlightBackgroundUser: Color,

    /**
     * Color to highlight search terms in messages for the agents.
     */
    val messageSearchHighlightBackgroundAgent: Color,

    /**
     * Background color for the client menu.
     */
    val participantClientMenuBackground: Color,

    /**
     * Text color for the client menu entries.
     */
    val participantClientMenuItemText: Color,

    /**
     * Background color for the client menu items.
     */
    val participantClientMenuItemBackground: Color,

    /**
     * Icons tint for the client menu items.
     */
    val participantClientMenuItemIcon: Color,

    /**
     * Icons tint for the search icon of the client menu.
     */
    val participantClientMenuSearchIcon: Color,

    /**
     * Background color for the client menu items when focused.
     */
    val participantClientMenuItemFocusBackground: Color,
) {

    /**
     * The factory must run inside a composition because colorResource is composable. Each field
     * reads its own resource, so user and agent variants can differ here. The ColorTokens
     * constructor is different: both highlight borders take highlightBorder, both highlight texts
     * take highlightText, and both menu icon tints take accent. Those pairs are therefore always
     * equal in token-built instances.
     */
    companion object {

        /**
         * Instantiates default [OptionsBranding] taking the corresponding colors from the
         * color resources.
         */
        @Composable
        fun defaultOptionsBranding() = OptionsBranding(
            messageSearchInputBar = colorResource(R.color.message_search_input_bar),
            messageSearchHighlightBorderAgent = colorResource(R.color.message_search_highlight_border_agent),
            messageSearchHighlightBorderUser = colorResource(R.color.message_search_highlight_border_user),
            messageSearchHighlightTextUser = colorResource(R.color.message_search_highlight_text_user),
            messageSearchHighlightTextAgent = colorResource(R.color.message_search_highlight_text_agent),
            messageSearchHighlightBackgroundUser = colorResource(R.color.message_search_highlight_background_user),
            messageSearchHighlightBackgroundAgent = colorResource(R.color.message_search_highlight_background_agent),
            participantClientMenuBackground = colorResource(R.color.participant_client_menu_background),
            participantClientMenuItemText = colorResource(R.color.participant_client_menu_item_text),
            participantClientMenuItemBackground = colorResource(R.color.participant_client_menu_item_background),
            participantClientMenuItemIcon = colorResource(R.color.participant_client_menu_item_icon),
            participantClientMenuSearchIcon = colorResource(R.color.participant_client_menu_search_icon),
            participantClientMenuItemFocusBackground = colorResource(R.color.participant_client_menu_item_focus_background)
        )
    }

    /**
     * Secondary constructor. Takes its colour assignments from a [ColorTokens]
     */
    constructor(
        colorTokens: ColorTokens
    ): this(
        messageSearchInputBar = colorTokens.searchInputBar,
        messageSearchHighlightBorderAgent = colorTokens.highlightBorder,
        messageSearchHighlightBorderUser = colorTokens.highlightBorder,
        messageSearchHighlightTextUser = colorTokens.highlightText,
        messageSearchHighlightTextAgent = colorTokens.highlightText,
        messageSearchHighlightBackgroundUser = colorTokens.userHighlightBackground,
        messageSearchHighlightBackgroundAgent = colorTokens.agentHighlightBackground,
        participantClientMenuBackground = colorTokens.background,
        participantClientMenuItemText = colorTokens.itemText,
        participantClientMenuItemBackground = colorTokens.inputBackground,
        participantClientMenuItemIcon = colorTokens.accent,
        participantClientMenuSearchIcon = colorTokens.accent,
        participantClientMenuItemFocusBackground = colorTokens.focusBackground
    )

    /**
     * Equality holds only when all thirteen colors match; the checks run in declaration order and
     * stop at the first difference. Keep this list, hashCode and toString in step with the
     * constructor, since equal instances must produce equal hashes in hashed collections.
     */
    override fun equals(other: Any?): Boolean {
        // Identity skips the comparisons, covering an instance compared with itself.
        if (this === other) return true

        // Rejects null and other types; past this point the other instance is smart-cast, so its
        // fields can be read.
        if (other !is OptionsBranding) return false

        // Colors compare by value, so two instances built separately from the same ColorTokens
        // pass every check.
        if (messageSearchInputBar != other.messageSearchInputBar) return false
        if (messageSearchHighlightBorderAgent != other.messageSearchHighlightBorderAgent) return false
        if (messageSearchHighlightBorderUser != other.messageSearchHighlightBorderUser) return false
        if (messageSearchHighlightTextUser != other.messageSearchHighlightTextUser) return false
        if (messageSearchHighlightTextAgent != other.messageSearchHighlightTextAgent) return false
        if (messageSearchHighlightBackgroundUser != other.messageSearchHighlightBackgroundUser) return false
        if (messageSearchHighlightBackgroundAgent != other.messageSearchHighlightBackgroundAgent) return false
        if (participantClientMenuBackground != other.participantClientMenuBackground) return false
        if (participantClientMenuItemText != other.participantClientMenuItemText) return false
        if (participantClientMenuItemBackground != other.participantClientMenuItemBackground) return false
        if (participantClientMenuItemIcon != other.participantClientMenuItemIcon) return false
        if (participantClientMenuSearchIcon != other.participantClientMenuSearchIcon) return false
        // Focus background is the last field; any field added after it needs its own check here.
        if (participantClientMenuItemFocusBackground != other.participantClientMenuItemFocusBackground) return false

        // Reached only when none of the thirteen checks found a difference.
        return true
    }

    /**
     * Seeds the result with the first field's hash and folds each later one in as 31 * result +
     * hash. If the first two fields hash to 4 and 5, the result becomes 31 * 4 + 5 = 129 before
     * the third is added. Int overflow wraps rather than throwing, so the value stays an Int.
     */
    override fun hashCode(): Int {
        var result = messageSearchInputBar.hashCode()
        result = 31 * result + messageSearchHighlightBorderAgent.hashCode()
        result = 31 * result + messageSearchHighlightBorderUser.hashCode()
        result = 31 * result + messageSearchHighlightTextUser.hashCode()
        result = 31 * result + messageSearchHighlightTextAgent.hashCode()
        result = 31 * result + messageSearchHighlightBackgroundUser.hashCode()
        result = 31 * result + messageSearchHighlightBackgroundAgent.hashCode()
        result = 31 * result + participantClientMenuBackground.hashCode()
        result = 31 * result + participantClientMenuItemText.hashCode()
        result = 31 * result + participantClientMenuItemBackground.hashCode()
        result = 31 * result + participantClientMenuItemIcon.hashCode()
        result = 31 * result + participantClientMenuSearchIcon.hashCode()
        result = 31 * result + participantClientMenuItemFocusBackground.hashCode()
        // This covers the same thirteen fields that equals compares, so equal instances always
        // hash alike.
        return result
    }

    /**
     * Prints every field as name=value in constructor order. The user and agent variants sit next
     * to each other, so shared token values in a token-built instance show up side by side.
     */
    override fun toString(): String {
        return "OptionsBranding(" +
                "messageSearchInputBar=$messageSearchInputBar, " +
                "messageSearchHighlightBorderAgent=$messageSearchHighlightBorderAgent, " +
                "messageSearchHighlightBorderUser=$messageSearchHighlightBorderUser, " +
                "messageSearchHighlightTextUser=$messageSearchHighlightTextUser, " +
                "messageSearchHighlightTextAgent=$messageSearchHighlightTextAgent, " +
                "messageSearchHighlightBackgroundUser=$messageSearchHighlightBackgroundUser, " +
                "messageSearchHighlightBackgroundAgent=$messageSearchHighlightBackgroundAgent, " +
                "participantClientMenuBackground=$participantClientMenuBackground, " +
                "participantClientMenuItemText=$participantClientMenuItemText, " +
                "participantClientMenuItemBackground=$participantClientMenuItemBackground, " +
                "participantClientMenuItemIcon=$participantClientMenuItemIcon, " +
                "participantClientMenuSearchIcon=$participantClientMenuSearchIcon, " +
                "participantClientMenuItemFocusBackground=$participantClientMenuItemFocusBackground" +
                ")"
    }
}
