package app.conversation.ext

import chat.feed.FeedItem
import chat.feed.FeedItem.EntryWrapper
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesResponseFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormResponseFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.MessageFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import com.salesforce.android.smi.network.data.domain.participant.CoreParticipant
import com.salesforce.android.smi.network.data.domain.participant.Participant

/**
 * Exhaustive over payload types and roles, so a new payload type or role will not compile until it
 * is mapped here. A system sender's message renders as a plain entry, not a message bubble.
 */
internal fun ConversationEntry.asTelleTixEntry(): FeedItem {
    return when (entryPayload) {
        is EntryPayload.MessagePayload,
        is EntryPayload.UnknownEntryPayload,
        -> {
            when (sender.roleType) {
                ParticipantRole.Agent, ParticipantRole.Chatbot, ParticipantRole.EndUser -> {
                    EntryWrapper.MessageEntry(this)
                }
                ParticipantRole.System -> {
                    EntryWrapper.PlainEntry(this)
                }
            }
        }
        is EntryPayload.ParticipantChangedPayload -> {
            EntryWrapper.PlainEntry(this)
        }
        is EntryPayload.RoutingResultPayload -> {
            EntryWrapper.PlainEntry(this)
        }
        is EntryPayload.AcknowledgeReadPayload,
        is EntryPayload.AcknowledgeDeliveryPayload,
        is EntryPayload.TypingStartedIndicatorPayload,
        is EntryPayload.TypingStoppedIndicatorPayload,
        is EntryPayload.TypingIndicatorPayload,
        is EntryPayload.RoutingWorkResultPayload,
        -> {
            // Read and delivery receipts, typing signals and routing work results map to status
            // entries, not feed content.
            EntryWrapper.StatusEntry(this)
        }
    }
}

/**
 * A blank name falls back to the sender's role, then to its subject when the role is null.
 */
internal fun ConversationEntry.displayName(): String {
    return if (senderDisplayName.isBlank()) {
        sender.role ?: sender.subject
    } else {
        senderDisplayName
    }
}

/**
 * Null for every payload that is not a message.
 */
internal fun ConversationEntry.message(): Message? {
    val msgPayload = entryPayload as? EntryPayload.MessagePayload
    return msgPayload?.abstractMessage
}

internal fun ConversationEntry.messageContent(): MessageFormat? {
    return message()?.content
}

/**
 * Returns null for formats with no display text, and for empty or blank text.
 */
internal fun ConversationEntry.rawText(): String? {
  val text =  when(val content = this.messageContent()) {
        is FormFormat.InputsFormat -> content.message.title
        is ChoicesFormat.QuickRepliesFormat -> content.text
        is StaticContentFormat.AttachmentsFormat -> content.text
        is StaticContentFormat.RichLinkFormat -> content.linkItem.titleItem.title
        is StaticContentFormat.TextFormat -> content.text
        is StaticContentFormat.WebViewFormat -> content.title.title
        is ChoicesFormat.CarouselFormat -> (content.items.firstOrNull() as TitleItem.TitleItemWithInteractions?)?.titleItem?.title
        is ChoicesFormat.DisplayableOptionsFormat -> content.text
        is ChoicesResponseFormat.ChoicesResponseSelectionsFormat -> (content.selections.firstOrNull() as OptionItem.SelectionsOptionItem?)?.value
        is FormResponseFormat.InputsFormResponseFormat, is FormResponseFormat.ResultFormResponseFormat, null -> null
    }

    return  if(text.isNullOrBlank()) null else text
}

/**
 * A copy of the sender that carries this entry's display name, even when that name is blank.
 */
internal fun ConversationEntry.senderWithDisplayName(): Participant {
  return  CoreParticipant(
        subject = sender.subject,
        isLocal = sender.isLocal,
        app = sender.app,
        role = sender.role,
        context = sender.context,
        displayName = this.senderDisplayName,
        clientMenu = sender.clientMenu
    )

}

/**
 * Only participant-changed payloads count. The role must match "Supervisor" exactly, case
 * included.
 */
internal fun ConversationEntry.isSupervisorEntry(): Boolean {
    val participantChangedPayload = entryPayload as? EntryPayload.ParticipantChangedPayload
    return participantChangedPayload?.entries?.any { entry ->  entry.participant.role == "Supervisor" } ?: false
}
