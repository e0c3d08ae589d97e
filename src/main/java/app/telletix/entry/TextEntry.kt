/*
 * Draws a chat text message inside a MessageBubble that is highlighted while selected and forwards
 * clicks to the optional onClick.
 */
package app.telletix.entry

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import app.form.theme.branding
import app.attachment.MessageBubble
import ui.scaffold.AutoLinkText

@Composable
fun TextEntry(
    isOutbound: Boolean,
    isSelected: Boolean,
    text: String,
    onClick: (() -> Unit)? = null
) {

    MessageBubble(isOutbound = isOutbound, textMessage = text, onClick = onClick, isHighlighted = isSelected) {
        // The text color follows the bubble's direction: sent-text color for outbound,
        // received-text color for inbound.
        val textColor =
            if (isOutbound) MaterialTheme.branding.telleTix.sentBubbleText else MaterialTheme.branding.telleTix.receivedBubbleText
        val textStyle = MaterialTheme.typography.body1

        AutoLinkText(
            text = text,
            textColor = textColor,
            style = textStyle
        )
    }
}
