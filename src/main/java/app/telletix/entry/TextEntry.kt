package app.telletix.entry

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import app.form.theme.branding
import app.attachment.MessageBubble
import app.ui.style.MessageBubbleText

@Composable
fun TextEntry(
    isOutbound: Boolean,
    isSelected: Boolean,
    text: String,
    onClick: (() -> Unit)? = null
) {

    // Selection is what shows the bubble's menu. The text goes to the bubble as well as being
    // drawn inside it.
    MessageBubble(isOutbound = isOutbound, text = text, onClick = onClick, showMenu = isSelected) {
        // Outbound and inbound bubbles use separate branded text colours.
        val textColor =
            if (isOutbound) MaterialTheme.branding().colors.outboundMessageText else MaterialTheme.branding().colors.inboundMessageText
        val textStyle = MaterialTheme.typography.body1

        MessageBubbleText(
            text = text,
            color = textColor,
            style = textStyle
        )
    }
}
