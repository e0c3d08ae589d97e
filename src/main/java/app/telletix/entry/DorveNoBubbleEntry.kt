/*
 * Draws an outbound message bubble whose header is a centered icon with start padding and whose
 * text is one localized string, with taps forwarded to onClick.
 */
package app.telletix.entry

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.attachment.MessageBubble
import app.form.theme.Spacing.PaddingTokens
import app.form.theme.SMIIcons
import app.form.theme.smiColors
import app.ui.R

@Composable
fun showDorveNoBubble(onClick: () -> Unit) {
    // The same string serves as the bubble text and as the icon's content description, so what is
    // shown and what is read aloud stay in step.
    val s = stringResource(id = R.string.pre_chat_bubble_title)
    // The trailing lambda is empty, so the bubble gets only the header and textMessage as its
    // content.
    MessageBubble(onClick = onClick,
        isOutbound = true,
        header = {
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(start = PaddingTokens.large),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = SMIIcons.DorveNoCard,
                    contentDescription = s,
                    tint = MaterialTheme.smiColors.accent.icon
                )
            }

        },
        textMessage = s,
    ) {}
}
