package app.telletix.entry

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.attachment.MessageBubble
import app.form.theme.Spacing.PaddingTokens
import app.form.theme.branding
import app.ui.R

/**
 * Placeholder bubble for an entry with no known type; the same unknown-entry string is used as the
 * visible text and as the bubble's content description.
 */
@Composable
fun UnknownEntry(inbound: Boolean) {
    MessageBubble(
        inbound = inbound,
        contentDescription = stringResource(R.string.unknown_entry_text),
        bubbleStyle = EntryBubbleStyle.create(),
        content = {
            val textColor = if (inbound) {
                // Text colour follows message direction, so it matches the inbound or outbound
                // bubble styling.
                MaterialTheme.branding.colors.inboundText
            } else {
                MaterialTheme.branding.colors.outboundText
            }

            Row(
                horizontalArrangement = Arrangement.spacedBy(PaddingTokens.medium, Alignment.Start),
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
            ) {
                // A single text child in the row.
                Text(
                    color = textColor,
                    text = stringResource(R.string.unknown_entry_text)
                )
            }
        }
    )
}
