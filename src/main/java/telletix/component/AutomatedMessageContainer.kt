/*
 * Renders one plain feed entry by choosing a composable from its payload type and, for messages,
 * from its content format. showEntry works out whether the entry is highlighted by comparing keyId
 * with the entry id. It then hands renderEntryType a wrapper that places each chosen child in a
 * full-width row whose descendants merge into one semantics node. renderEntryType sends most
 * children through that wrapper itself. Payload types or message formats that match no branch draw
 * nothing at all, not even the row.
 */
package telletix.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import app.telletix.entry.showParticipantChanged
import app.telletix.entry.SystemMessageTextEntry
import app.telletix.entry.SystemMessageWebViewEntry
import app.telletix.entry.UnknownEntry
import app.telletix.entry.SystemMessageRoutingResultEntry
import app.conversation.ext.messageContent
import app.conversation.ext.roleType
import app.util.UrlTemplates
import app.util.UrlUtils
import app.form.theme.Spacing.PaddingTokens
import chat.feed.FeedItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import com.salesforce.android.smi.ui.internal.common.preview.PreviewTestData

@Composable
fun showEntry(
    entry: FeedItem.EntryWrapper.PlainEntry,
    keyId: String?,
) {
    // This is Kotlin equality, so a null keyId can only match a null entry id.
    val highlighted = keyId == entry.entryId

    renderEntryType(
        entry = entry,
        highlighted = highlighted,
    ) { content ->
        // Each entry is laid out in a merged, full-width row with vertical padding.
        Row(
            modifier = Modifier
                .semantics(mergeDescendants = true) {}
                .fillMaxWidth()
                .padding(vertical = PaddingTokens.xLarge),
            horizontalArrangement = Arrangement.spacedBy(PaddingTokens.xLarge),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            content()
        }
    }
}

/**
 * The content default simply invokes the child, so a caller that passes no wrapper gets the entry
 * drawn without the row.
 */
@Suppress("LongMethod", "CyclomaticComplexMethod")
@Composable
private fun renderEntryType(
    entry: FeedItem.EntryWrapper.PlainEntry,
    highlighted: Boolean,
    content: @Composable (child: @Composable () -> Unit) -> Unit = { it.invoke() },
) {
    // Routing results are the one case where the wrapper is passed on rather than applied here, so
    // SystemMessageRoutingResultEntry decides how to use it.
    when (val payload = entry.payload) {
        is EntryPayload.MessagePayload -> {
            // The format is checked only after the payload is known to be a message, and formats
            // other than text and web view fall through silently.
            when (val messageContent = entry.messageContent()) {
                is StaticContentFormat.TextFormat -> {
                    content {
                        SystemMessageTextEntry(messageContent.text)
                    }
                }
                is StaticContentFormat.WebViewFormat -> {
                    content {
                        // highlighted reaches the UI only here, as isSelected; the link is built
                        // by converting webViewParams.url and then filling in its templateParams
                        // and queryParameters.
                        SystemMessageWebViewEntry(
                            isSelected = highlighted,
                            title = messageContent.title.title,
                            externalUrl = with(messageContent.webViewParams) { UrlTemplates.fillTemplate(UrlUtils.toUrl(url), templateParams, queryParameters) },
                        )
                    }
                }
                else -> {}
            }
        }
        is EntryPayload.ParticipantChangedPayload ->
            content {
                // All participant changes in one payload share a single row, with one call per
                // change, and a missing displayName becomes an empty string.
                for (participantEntry in payload.entries) {
                    showParticipantChanged(
                        color = entry.timestamp,
                        name = participantEntry.displayName.orEmpty(),
                        roleType = participantEntry.participant.roleType,
                        operation = participantEntry.operation,
                    )
                }
            }
        is EntryPayload.RoutingResultPayload ->
            SystemMessageRoutingResultEntry(
                routingResultPayload = payload,
                timestamp = entry.timestamp,
                content = content,
            )
        is EntryPayload.UnknownEntryPayload ->
            content {
                // Unknown payloads still get a row, unlike unmatched payload types, which render
                // nothing.
                UnknownEntry(false)
            }
        else -> {}
    }
}

private fun createEntry(isAgent: Boolean): FeedItem.EntryWrapper.PlainEntry {
    // isLocal is the negation of isAgent, so an agent sample is built as a non-local entry.
    return FeedItem.EntryWrapper.PlainEntry(PreviewTestData.createEntry(isLocal = !isAgent))
}

@Preview
@Composable
private fun AutomatedEntryContainerPreview() {
    // Previews the agent-side sample entry with no key id supplied.
    showEntry(
        entry = createEntry(isAgent = true),
        keyId = null,
    )
}
