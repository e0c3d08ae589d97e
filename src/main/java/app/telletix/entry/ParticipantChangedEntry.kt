/*
 * Shows a conversation row announcing that a participant joined or left: an avatar for the name
 * and role, then a localized sentence with the name inserted, under secondary text colour and
 * small body type. The row is wrapped in DateBreakEntry with its date turned off.
 */
package app.telletix.entry

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import ui.scaffold.ParticipantAvatar
import app.form.theme.Spacing.PaddingTokens
import app.form.theme.smiColors
import app.ui.R
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.ParticipantChangedOperation
import app.conversation.ext.ParticipantRole

@Composable
fun showParticipantChanged(color: Long, name: String, roleType: ParticipantRole, operation: ParticipantChangedOperation) {
    // The value named color is passed as DateBreakEntry's timestamp, with showDate false.
    DateBreakEntry(timestamp = color, showDate = false) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(PaddingTokens.small),
            verticalAlignment = Alignment.CenterVertically
        ) {
            ParticipantAvatar(name, roleType)
            // Any operation other than Add is shown with the "removed" text.
            val text = when (operation) {
                // Both string resources take name as their format argument, so the sentence
                // carries the participant's name.
                ParticipantChangedOperation.Add -> stringResource(id = R.string.participant_added, name)
                else -> stringResource(id = R.string.participant_removed, name)
            }
            // Alpha is forced to 1.0, so the text is opaque whatever alpha the secondary color
            // token carries.
            Text(text = text, color = MaterialTheme.smiColors.base.textSecondary.copy(alpha = 1.0f),
                style = MaterialTheme.typography.bodySmall)
        }
    }
}
