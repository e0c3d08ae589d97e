// Stand-in for the Salesforce In-App Messaging SDK 1.5.1 (not served by any registry):
// the payload of a conversation entry, one subclass per entry type. Only the members that the
// in-tree code calls.
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.entries.ParticipantChangedEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.MessageFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.EstimatedWaitTime
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingFailureType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingWorkType

sealed class EntryPayload(open var entryType: ConversationEntryType) {
    abstract val id: String

    data class MessagePayload(override val id: String, val abstractMessage: Message) :
        EntryPayload(ConversationEntryType.Message) {
        val content: MessageFormat get() = abstractMessage.content

        /** The message that answered this one (a choice, a form response), if any. */
        val reply: Message?
            get() = when (val message = abstractMessage) {
                is Message.StaticContentMessage -> message.inReplyToMessage
                is Message.ChoicesMessage -> message.inReplyToMessage
                is Message.ChoicesResponseMessage -> message.inReplyToMessage
                is Message.FormMessage -> message.inReplyToMessage
                is Message.FormResponseMessage -> message.inReplyToMessage
            }
    }

    data class ParticipantChangedPayload(override val id: String, val entries: List<ParticipantChangedEntry>) :
        EntryPayload(ConversationEntryType.ParticipantChanged)

    data class RoutingResultPayload(
        override val id: String,
        val recordId: String,
        val failureType: RoutingFailureType,
        val routingType: RoutingType,
        val failureReason: String,
        val estimatedWaitTime: EstimatedWaitTime,
    ) : EntryPayload(ConversationEntryType.RoutingResult) {
        var isEwtAvailable: Boolean = false
    }

    data class RoutingWorkResultPayload(override val id: String, val workType: RoutingWorkType) :
        EntryPayload(ConversationEntryType.RoutingWorkResult)

    data class TypingIndicatorPayload(override val id: String, val startedTimestamp: Long) :
        EntryPayload(ConversationEntryType.TypingIndicator)

    data class TypingStartedIndicatorPayload(override val id: String, val timestamp: Long) :
        EntryPayload(ConversationEntryType.TypingStartedIndicator)

    data class TypingStoppedIndicatorPayload(override val id: String, val timestamp: Long) :
        EntryPayload(ConversationEntryType.TypingStoppedIndicator)

    data class AcknowledgeDeliveryPayload(
        override val id: String,
        val acknowledgedConversationEntryIdentifier: String,
        val acknowledgementTimestamp: Long,
    ) : EntryPayload(ConversationEntryType.DeliveryAcknowledgement)

    data class AcknowledgeReadPayload(
        override val id: String,
        val acknowledgedConversationEntryIdentifier: String,
        val acknowledgementTimestamp: Long,
    ) : EntryPayload(ConversationEntryType.ReadAcknowledgement)

    data class UnknownEntryPayload(override val id: String) : EntryPayload(ConversationEntryType.UnknownEntry)
}
