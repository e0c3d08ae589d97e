/*
 * Holds a message's core fields: its entry id and the SDK message and format types, which are
 * required. The text, the id of the message it replies to and the reason may each be null.
 */
package app.messaging

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.MessageReason
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.MessageFormat

class MessageBase(
    val entryId: String,

    val messageType: Message.ConversationEntryMessageType,
    val formatType: MessageFormat.FormatType,

    val text: String?,

    val inReplyToMessageId: String?,
    val messageReason: MessageReason?
)
