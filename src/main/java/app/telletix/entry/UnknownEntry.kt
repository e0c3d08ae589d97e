/*
 * Draws a chat message bubble for an entry of unknown kind that shows a fixed localized text. The
 * inbound flag sets which side the bubble sits on, because isOutbound is its negation, and picks
 * the branding text color for received or sent bubbles. One string resource serves as both the
 * accessibility description on the bubble and the visible text.
 */
package app.telletix.entry

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.attachment.MessageBubble
import app.form.theme.Spacing.PaddingTokens
import app.form.theme.branding
import app.ui.R

@Composable
fun UnknownEntry(inbound: Boolean) {
    // This value is read here because stringResource is composable and the semantics lambda is
    // not.
    val description = stringResource(R.string.unknown_entry_text)
    MessageBubble(
        modifier = Modifier.semantics { contentDescription = description },
        isOutbound = !inbound,
        content = {
            val textColor = if (inbound) {
                // With inbound true, the bubble uses the received text color and isOutbound is
                // false. With inbound false, it uses the sent color on an outbound bubble.
                MaterialTheme.branding.telleTix.receivedBubbleText
            } else {
                MaterialTheme.branding.telleTix.sentBubbleText
            }

            Row(
                horizontalArrangement = Arrangement.spacedBy(PaddingTokens.medium, Alignment.Start),
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
            ) {
                Text(
                    color = textColor,
                    text = stringResource(R.string.unknown_entry_text)
                )
            }
        }
    )
}
