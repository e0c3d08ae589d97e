/*
 * Renders one chat message entry as a column with the message row on top and an optional footer
 * area below. ComposedEntryContainer works out whether the entry can be retried and holds the
 * visibility of a confirmation dialog. It passes both the entry and the retry action down through
 * GroupingEntryContainer, ComposedMessageContainer and MessageLayout. RenderPayloadType picks a
 * component for the payload's message format, and RenderPayloadTypeFooter adds quick-reply choices
 * beneath. The caller's retry callback runs only after the user confirms the dialog.
 */
package telletix.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.NetworkError
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesResponseFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormResponseFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import app.telletix.entry.AttachmentEntry
import app.telletix.entry.FormMessageEntry
import app.telletix.entry.FormResponseEntry
import app.telletix.entry.TextEntry
import app.telletix.entry.UnknownEntry
import app.telletix.entry.QuickRepliesEntry
import app.telletix.entry.renderCarousel
import app.telletix.entry.RichLinkEntry
import app.telletix.entry.showListPicker
import app.conversation.ext.displayName
import app.conversation.ext.messageContent
import app.conversation.ext.roleType
import app.attachment.InboundFooter
import app.attachment.OutboundFooter
import chat.feed.FeedItem.EntryWrapper.MessageEntry
import app.navigation4.NavigationDestination
import resources.ChatFeedStrings
import app.form.theme.Spacing
import ui.scaffold.TelleTixAlertDialog
import ui.scaffold.ParticipantAvatar
import app.uri.UriParser

/**
 * The composed entry container for message entries.
 */
@Composable
internal fun ComposedEntryContainer(
    entry: MessageEntry,
    activeEntryId: String?,
    onRetry: (MessageEntry) -> Unit,
    onNavigate: (NavigationDestination) -> Unit,
    onSelection: (OptionItem) -> Unit
) {
    // Dialog visibility is kept across recompositions of this entry. It is set by the local retry
    // action and cleared on dismiss or confirm.
    val showDialog = remember { mutableStateOf(false) }
    // True only for the entry whose id equals activeEntryId. Payload components receive it as
    // their enabled, selected or menu flag, so only that one entry is interactive in those ways.
    val isLastItem = activeEntryId == entry.entryId

    // On confirm, the caller's onRetry receives the whole entry and then the dialog closes.
    // Dismissing only closes the dialog.
    if (showDialog.value) {
        TelleTixAlertDialog(
            notice = ChatFeedStrings.retryDialogTitle,
            message = ChatFeedStrings.retryDialogBody,
            onDismiss = { showDialog.value = false },
            onConfirm = {
                onRetry(entry)
                showDialog.value = false
            },
            rejectMessage = ChatFeedStrings.retryDialogDismiss,
            acceptMessage = ChatFeedStrings.retryDialogConfirm
        )
    }

    // Retry is offered only for a locally sent entry in Error status whose error is not
    // ExpectationFailedError. For example, a local entry that failed with any other error
    // qualifies, while an inbound entry in Error never does.
    val retry = if (entry.isLocal() && entry.status == ConversationEntryStatus.Error && entry.error !is NetworkError.ExpectationFailedError) {
        entry
    } else {
        null
    }

    // Shadows the onRetry parameter. From here down, onRetry only opens the dialog, and it is null
    // when retry is not offered, which turns off retry clicks in the footer and content.
    val onRetry = if (retry != null) { { showDialog.value = true } } else null

    // The header holds the avatar, message and status footer, and the body holds payload-specific
    // extras such as quick replies.
    GroupingEntryContainer(
        entry = entry,
        headerContent = {
            ComposedMessageContainer(
                entry = entry,
                onRetry = onRetry,
                isPending = entry.isPending(),
                isLocal = entry.isLocal()
            ) {
                // Receives the dialog-opening onRetry, so tapping a failed message asks for
                // confirmation instead of resending at once.
                RenderPayloadType(
                    entry = entry,
                    isLastItem = isLastItem,
                    onRetry = onRetry,
                    onNavigate = onNavigate,
                    onSelection = onSelection
                )
            }
        },
        bodyContent = {
            RenderPayloadTypeFooter(
                entry = entry,
                onSelection = onSelection
            )
        }
    )
}

/**
 * Lays out a message entry with its avatar, footer and content.
 */
@Composable
private fun ComposedMessageContainer(
    modifier: Modifier = Modifier,
    entry: MessageEntry,
    onRetry: (() -> Unit)?,
    isPending: Boolean = entry.isPending(),
    isLocal: Boolean = entry.isLocal(),
    content: @Composable () -> Unit
) {
    // Local entries lay out as outbound, and the status footer appears only while the entry is
    // pending. The avatar's last flag is true only for a remote pending entry.
    MessageLayout(
        modifier = modifier,
        isOutbound = isLocal,
        showFooter = isPending,
        avatar = {
            ParticipantAvatar(entry.displayName(), entry.sender.roleType, !isLocal && isPending)
        },
        footer = {
            if (isLocal)
                OutboundFooter(entry.status, entry.timestamp, entry.error, onRetry)
            else
                InboundFooter(entry.displayName(), entry.timestamp)
        },
        content = content
    )
}

/**
 * Container for the message layout.
 */
@Composable
fun MessageLayout(
    modifier: Modifier = Modifier,
    showFooter: Boolean,
    isOutbound: Boolean,
    avatar: @Composable () -> Unit,
    footer: @Composable () -> Unit,
    content: @Composable () -> Unit
) {
    // Content is bottom-aligned, so the avatar sits level with the last line of tall content.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(Spacing.PaddingTokens.medium),
        verticalAlignment = Alignment.Bottom
    ) {
        // Only inbound messages show an avatar.
        if (!isOutbound) {
            avatar.invoke()
        }
        content.invoke()
    }

    // The footer gets its own row below the message rather than sharing the content row.
    if (showFooter) {
        // The start padding equals the avatar icon size plus the row spacing, so the footer lines
        // up with the content instead of the avatar. Outbound footers are pushed to the end.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = Spacing.SizeTokens.iconMedium + Spacing.PaddingTokens.medium),
            horizontalArrangement = if (isOutbound) Arrangement.End else Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            footer.invoke()
        }
    }
}

/**
 * Stacks the entry's main content above its footer content.
 */
@Composable
private fun GroupingEntryContainer(
    entry: MessageEntry,
    headerContent: @Composable () -> Unit,
    bodyContent: @Composable () -> Unit
) {
    // A pending entry gets medium bottom padding, and any other entry gets tiny padding.
    val bottomPadding = when {
        entry.isPending() -> Spacing.PaddingTokens.medium
        else -> Spacing.PaddingTokens.tiny
    }

    // Header and body are stacked with small spacing and centered horizontally.
    Column(
        modifier = Modifier.padding(bottom = bottomPadding),
        verticalArrangement = Arrangement.spacedBy(Spacing.PaddingTokens.small),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Header comes before body, so quick-reply buttons always appear under the message they
        // belong to.
        headerContent()
        bodyContent()
    }
}

/**
 * Renders the appropriate content for the message payload based on its type.
 */
@Composable
private fun RenderPayloadType(
    entry: MessageEntry,
    isLastItem: Boolean,
    onRetry: (() -> Unit)?,
    onNavigate: (NavigationDestination) -> Unit,
    onSelection: (OptionItem) -> Unit
) {
    // Only MessagePayload gets format-specific rendering. Every other payload kind falls back to
    // UnknownEntry, marked inbound when the entry is not local.
    when (val payload = entry.payload) {
        is EntryPayload.MessagePayload -> {
            // Dispatches on the message format. A selections response shows only the value of the
            // first selected option, and only if it is a SelectionsOptionItem; otherwise it
            // renders nothing.
            when (val content = entry.messageContent()) {
                is StaticContentFormat.RichLinkFormat -> {
                    // If UriParser returns null for the link, url is null. Tapping the link opens
                    // the retry dialog only when retry is offered.
                    RichLinkEntry(
                        isOutbound = entry.isLocal(),
                        isMenuEnabled = isLastItem,
                        title = content.linkItem.titleItem.title,
                        url = UriParser.parse(content.linkItem.url)?.toURL(),
                        file = content.image.file,
                        onClick = onRetry
                    )
                }
                is StaticContentFormat.TextFormat -> {
                    // Tapping plain text opens the retry dialog only when retry is offered;
                    // otherwise onClick is null.
                    TextEntry(isOutbound = entry.isLocal(), isSelected = isLastItem, text = content.text, onClick = onRetry)
                }
                is ChoicesFormat.CarouselFormat -> {
                    // Passes the payload's reply so the carousel can take an earlier answer into
                    // account when handling selections.
                    renderCarousel(
                        images = content.attachments,
                        optionItems = content.items,
                        message = payload.reply,
                        onSelection = onSelection
                    )
                }
                is ChoicesFormat.DisplayableOptionsFormat -> {
                    // Only TypedOptionItem entries are kept, so option items of any other kind are
                    // silently dropped from the picker.
                    showListPicker(
                        enabled = isLastItem,
                        title = content.text,
                        optionItems = content.items.filterIsInstance<OptionItem.TypedOptionItem>(),
                        message = payload.reply,
                        onSelection = onSelection
                    )
                }
                is ChoicesFormat.QuickRepliesFormat -> {
                    // Quick-reply prompt text is always drawn as inbound, with no click action.
                    // The reply buttons are rendered separately by RenderPayloadTypeFooter.
                    TextEntry(isOutbound = false, isSelected = isLastItem, text = content.text)
                }
                is ChoicesResponseFormat.ChoicesResponseSelectionsFormat -> {
                    (content.selectedOptions.firstOrNull() as? OptionItem.SelectionsOptionItem)?.value?.let { title ->
                        TextEntry(isOutbound = entry.isLocal(), isSelected = isLastItem, text = title, onClick = onRetry)
                    }
                }
                is FormFormat.InputsFormat -> {
                    // The form can be opened only when it came from the other side and has no
                    // reply yet. Such a form navigates to EntryDestination with this entryId on
                    // long click; once a reply exists, onOpenForm is null.
                    val onOpenForm = if (!entry.isLocal() && payload.reply == null) { { onNavigate(NavigationDestination.EntryDestination(entry.entryId)) } } else null
                    FormMessageEntry(isMenuEnabled = isLastItem, title = content.message.title, onLongClick = onOpenForm)
                }
                is FormResponseFormat.InputsFormResponseFormat -> {
                    // Both form-response formats use long click only for the retry dialog. This
                    // one shows the entry status, and the next one shows the form result.
                    FormResponseEntry(isMenuEnabled = isLastItem, status = entry.status, onLongClick = onRetry)
                }
                is FormResponseFormat.ResultFormResponseFormat -> {
                    FormResponseEntry(isMenuEnabled = isLastItem, formResult = content.result, onLongClick = onRetry)
                }
                is StaticContentFormat.AttachmentsFormat -> {
                    // Click opens the retry dialog when retry is offered. Otherwise it navigates
                    // to the first attachment's id, which is null when the attachment list is
                    // empty.
                    AttachmentEntry(
                        isOutbound = entry.isLocal(),
                        isHighlighted = isLastItem,
                        attachments = content.attachments,
                        text = content.text,
                        onClick = { if (onRetry != null) onRetry.invoke() else onNavigate(NavigationDestination.AttachmentDestination(content.attachments.firstOrNull()?.id)) },
                        onLongClick = onRetry
                    )
                }
                else -> {
                    // Message formats not matched above fall back to UnknownEntry.
                    UnknownEntry(inbound = !entry.isLocal())
                }
            }
        }
        is EntryPayload.UnknownEntryPayload -> {
            UnknownEntry(inbound = !entry.isLocal())
        }
        else -> {
            UnknownEntry(inbound = !entry.isLocal())
        }
    }
}

/**
 * Renders footer content for the message payload.
 */
@Composable
private fun RenderPayloadTypeFooter(
    entry: MessageEntry,
    onSelection: (OptionItem) -> Unit
) {
    // Adds body content only for a MessagePayload whose format is QuickRepliesFormat. Every other
    // entry gets an empty body.
    when (val payload = entry.payload) {
        is EntryPayload.MessagePayload -> {
            when (val content = entry.messageContent()) {
                is ChoicesFormat.QuickRepliesFormat -> {
                    // As with the list picker, only TypedOptionItem choices are shown. The reply
                    // is passed along with the choices.
                    QuickRepliesEntry(
                        optionItems = content.items.filterIsInstance<OptionItem.TypedOptionItem>(),
                        message = payload.reply,
                        onSelection = onSelection
                    )
                }
                else -> { }
            }
        }
        else -> { }
    }
}
