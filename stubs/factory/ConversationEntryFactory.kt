// Stand-in for the Salesforce In-App Messaging SDK 1.5.1 (not served by any registry): builds the
// entries that this device sends, from the local participant, before the server has them.
package factory

import com.salesforce.android.smi.network.data.domain.conversationEntry.CoreConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import com.salesforce.android.smi.network.data.domain.participant.CoreParticipant
import com.salesforce.android.smi.network.data.domain.participant.Participant
import java.util.UUID

internal class ConversationEntryFactory(
    private val sender: Participant = CoreParticipant(subject = LOCAL_SUBJECT, isLocal = true, role = "EndUser"),
    private val clock: () -> Long = System::currentTimeMillis,
) {
    fun text(conversationId: UUID, text: String): CoreConversationEntry =
        message(conversationId, Message.StaticContentMessage(id = newId(), content = StaticContentFormat.TextFormat(text)))

    /** The reply that selects [option], shown with the option's title. */
    fun optionReply(conversationId: UUID, option: OptionItem): CoreConversationEntry {
        val (title, inReplyTo) = when (option) {
            is OptionItem.TypedOptionItem.TitleOptionItem -> option.titleItem.title to option.parentEntryId
            is OptionItem.TypedOptionItem.ParticipantClientMenuOptionItem -> option.title to option.parentEntryId
            is OptionItem.SelectionsOptionItem -> (option.value ?: option.id) to option.parentEntryId
        }
        return message(
            conversationId,
            Message.StaticContentMessage(id = newId(), inReplyToMessageId = inReplyTo, content = StaticContentFormat.TextFormat(title)),
        )
    }

    fun message(conversationId: UUID, message: Message): CoreConversationEntry = CoreConversationEntry(
        senderDisplayName = sender.displayName ?: "",
        conversationId = conversationId,
        sender = sender,
        entryPayload = EntryPayload.MessagePayload(message.id, message),
        entryType = ConversationEntryType.Message,
        // The server's entry of a sent message has the message's id, and takes this entry's place.
        identifier = message.id,
        clientTimestamp = clock(),
    )

    private fun newId() = UUID.randomUUID().toString()

    companion object {
        const val LOCAL_SUBJECT = "local"
    }
}
