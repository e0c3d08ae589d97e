/*
 * Turns synthetic feed entries into their composables. RenderEntryType chooses the content for the
 * entry type and hands it to renderContent, which decides how to place it. SyntheticEntryContainer
 * supplies a wrapper that draws the content unchanged.
 */
package telletix.component

import androidx.compose.runtime.Composable
import app.navigation4.NavigationDestination
import chat.feed.FeedItem
import chat.feed.FeedItem.SyntheticEntry.SyntheticEntryType
import app.telletix.entry.DateBreakEntry
import app.telletix.entry.showDorveNoBubble

@Composable
private fun FeedItem.SyntheticEntry.RenderEntryType(
    onNavigate: (NavigationDestination) -> Unit,
    renderContent: @Composable (@Composable () -> Unit) -> Unit
) {
    // Entry types other than DorveNo and DateBreak render nothing.
    when (this.entryType) {
        SyntheticEntryType.DorveNo -> {
            // Tapping the bubble navigates to the SubmissionReceipt chat mode.
            renderContent { showDorveNoBubble(onClick = { onNavigate(NavigationDestination.ModeDestination(NavigationDestination.ModeDestination.ChatMode.SubmissionReceipt)) }) }
        }

        SyntheticEntryType.DateBreak -> {
            // The labelled this refers to the entry receiver inside the nested lambda.
            renderContent { DateBreakEntry(timestamp = this@RenderEntryType.timestamp) }
        }

        else -> Unit
    }
}

/**
 * Composable that detects what synthetic entry FeedItem is and calls it.
 */
@Composable
fun SyntheticEntryContainer(
    entry: FeedItem.SyntheticEntry,
    onNavigate: (NavigationDestination) -> Unit
) {
    // The wrapper calls the content directly and adds no layout around it.
    entry.RenderEntryType(onNavigate, {
        it()
    })
}
