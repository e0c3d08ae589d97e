/*
 * Holds six colors for a loading state: placeholder text, sent and received bubbles, an avatar, a
 * background and an input placeholder, all fixed at construction. The colors come either
 * explicitly, from a ColorTokens palette, or from Android color resources through the composable
 * defaultLoadingBranding. equals, hashCode and toString treat all six fields the way a data class
 * would.
 */
package ui.theme.branding

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import themecolors.ColorTokens
import ui.R

class LoadingBranding {
    val textPlaceholder: Color
    val sentBubbleBackground: Color
    val receivedBubbleBackground: Color
    val avatar: Color
    val background: Color
    val inputTextPlaceholder: Color

    constructor(
        textPlaceholder: Color,
        sentBubbleBackground: Color,
        receivedBubbleBackground: Color,
        avatar: Color,
        background: Color,
        inputTextPlaceholder: Color
    ) {
        this.textPlaceholder = textPlaceholder
        this.sentBubbleBackground = sentBubbleBackground
        this.receivedBubbleBackground = receivedBubbleBackground
        this.avatar = avatar
        this.background = background
        this.inputTextPlaceholder = inputTextPlaceholder
    }

    /**
     * Maps six roles onto three tokens. placeholder fills the text, the sent bubble and the input
     * placeholder, and secondaryPlaceholder fills the received bubble and the avatar, so sent and
     * received bubbles differ only when those two tokens differ.
     */
    constructor(colorTokens: ColorTokens) : this(
        textPlaceholder = colorTokens.placeholder,
        sentBubbleBackground = colorTokens.placeholder,
        receivedBubbleBackground = colorTokens.secondaryPlaceholder,
        avatar = colorTokens.secondaryPlaceholder,
        background = colorTokens.background,
        inputTextPlaceholder = colorTokens.placeholder
    )

    /**
     * Returns true only when all six colors match; a null argument or one that is not a
     * LoadingBranding gives false.
     */
    override fun equals(value: Any?): Boolean {
        if (this === value) {
            return true
        }
        if (value !is LoadingBranding) {
            return false
        }
        val loadingBranding = value
        if (textPlaceholder != loadingBranding.textPlaceholder) {
            return false
        }
        if (sentBubbleBackground != loadingBranding.sentBubbleBackground) {
            return false
        }
        if (receivedBubbleBackground != loadingBranding.receivedBubbleBackground) {
            return false
        }
        if (avatar != loadingBranding.avatar) {
            return false
        }
        if (background != loadingBranding.background) {
            return false
        }
        return if (inputTextPlaceholder != loadingBranding.inputTextPlaceholder) {
            false
        } else true
    }

    /**
     * Uses the same multiply-by-31 fold over the six fields in declaration order. For example, if
     * textPlaceholder hashed to 1 and every other field to 0, the result would be 31^5 = 28629151.
     */
    override fun hashCode(): Int {
        return ((((textPlaceholder.hashCode() * 31 + sentBubbleBackground.hashCode()) * 31 +
            receivedBubbleBackground.hashCode()) * 31 + avatar.hashCode()) * 31 + background.hashCode()) * 31 +
            inputTextPlaceholder.hashCode()
    }

    override fun toString(): String {
        return "LoadingBranding(textPlaceholder=" + textPlaceholder.toString() + ", sentBubbleBackground=" +
            sentBubbleBackground.toString() + ", receivedBubbleBackground=" + receivedBubbleBackground.toString() +
            ", avatar=" + avatar.toString() + ", background=" + background.toString() + ", inputTextPlaceholder=" +
            inputTextPlaceholder.toString() + ")"
    }

    companion object {

        /**
         * Composable because colorResource reads from the composition's context; each call builds
         * a fresh instance from the loading_* color resources.
         */
        @Composable
        fun defaultLoadingBranding(): LoadingBranding {
            return LoadingBranding(
                textPlaceholder = colorResource(R.color.loading_text_placeholder),
                sentBubbleBackground = colorResource(R.color.loading_sent_bubble_background),
                receivedBubbleBackground = colorResource(R.color.loading_received_bubble_background),
                avatar = colorResource(R.color.loading_avatar),
                background = colorResource(R.color.loading_background),
                inputTextPlaceholder = colorResource(R.color.loading_input_text_placeholder)
            )
        }
    }
}
