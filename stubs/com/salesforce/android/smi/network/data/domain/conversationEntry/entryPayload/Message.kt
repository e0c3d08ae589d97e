// Stand-in for the Salesforce In-App Messaging SDK 1.5.1 (not served by any registry):
// a message and its content format. Only the members that the in-tree code calls.
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesResponseFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormResponseFormat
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

    /** A message that offers choices (quick replies, buttons or a carousel). */
    data class ChoicesMessage(
        override val id: String,
        val inReplyToMessageId: String? = null,
        override val content: ChoicesFormat,
        val inReplyToMessage: Message? = null,
    ) : Message()

    /** The choices that the user selected. */
    data class ChoicesResponseMessage(
        override val id: String,
        val inReplyToMessageId: String? = null,
        override val content: ChoicesResponseFormat,
        val inReplyToMessage: Message? = null,
    ) : Message()

    /** A message that carries an in-chat form. */
    data class FormMessage(
        override val id: String,
        val inReplyToMessageId: String? = null,
        override val content: FormFormat,
        val inReplyToMessage: Message? = null,
    ) : Message()

    /** The answer to an in-chat form, or the server's result for it. */
    data class FormResponseMessage(
        override val id: String,
        val inReplyToMessageId: String? = null,
        override val content: FormResponseFormat,
        val inReplyToMessage: Message? = null,
    ) : Message()
}
