package app.telletix.entry

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.conversation.ext.roleType
import app.form.theme.Spacing.PaddingTokens
import app.telletix.entry.TypingEntrySingletons.typingEntryContent
import app.telletix.entry.TypingEntrySingletons.typingEntryOverlayPreview
import app.ui.R
import ui.scaffold.ParticipantAvatar
import chat.feed.FeedItem.EntryWrapper.ParticipantsEntry

@Composable
fun TypingBubbleEntry(entry: ParticipantsEntry) {

    // Names are joined with a bare comma and no space, so two typists read as "Ann,Bo" in the
    // spoken label.
    val typingDescription = stringResource(
        R.string.typing_indicator_label,
        (entry.participants).joinToString(",") {
            it.displayName.orEmpty()
        })
    // Only the typing label is announced; the avatars' own semantics are cleared
    val a11yModifier = Modifier.semantics(mergeDescendants = true) {
        contentDescription = typingDescription
    }.clearAndSetSemantics {
    }.fillMaxWidth()

    LazyRow(
        modifier = a11yModifier.padding(vertical = PaddingTokens.small),
        horizontalArrangement = Arrangement.spacedBy(PaddingTokens.small),
        verticalAlignment = Alignment.Bottom,
    ) {
        // At most three avatars are drawn. With five typists, only indices 0 to 2 appear.
        items(minOf(entry.participants.count(), 3)) { index ->
            entry.participants.getOrNull(index)?.let { participant ->
                ParticipantAvatar(
                    name = participant.displayName.orEmpty(),
                    roleType = participant.roleType
                )
            }
        }
        // The more avatar appears only when more than three participants are typing, and it
        // follows the avatars.
        if (entry.participants.count() > 3)
            item { typingEntryContent() }
        // The typing bubble is always the last item, even when the participant list is empty.
        item {
            typingEntryOverlayPreview()
        }
    }
}
