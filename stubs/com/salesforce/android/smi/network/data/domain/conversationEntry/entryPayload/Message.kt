// Stand-in for the Salesforce In-App Messaging SDK 1.5.1 (not served by any registry):
// a message and its content format. Only the members that the in-tree code calls.
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.MessageFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat

sealed class Message {
    abstract val id: String
    abstract val content: MessageFormat

    enum class ConversationEntryMessageType {
        StaticContentMessage, ChoicesMessage, ChoicesResponseMessage, FormMessage, FormResponseMessage
    }

    data class StaticContentMessage(
        override val id: String,
        val inReplyToMessageId: String? = null,
        override val content: StaticContentFormat,
        val inReplyToMessage: Message? = null,
        val channelAddressIdentifier: String? = null,
        val routingAttributes: Map<String, Any?>? = null,
    ) : Message() {
        var isNewMessagingSession: Boolean? = null
    }
}
