/*
 * Models chat events as a sealed hierarchy of connection changes, errors and per-conversation
 * events, which take their conversationId from the wrapped entry.
 */
package app.chat.event

import app.chat.connection.ChatConnection
import com.salesforce.android.smi.core.data.domain.conversationEntry.entryPayload.event.typing.TypingIndicatorStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import java.util.UUID

sealed class ChatEvent {
    data class Connection(val event: ChatConnection.Event) : ChatEvent()

    sealed class ConversationEvent(val conversationId: UUID) : ChatEvent() {
        data class Entry(val conversationEntry: ConversationEntry) : ConversationEvent(conversationEntry.conversationId)
        data class TypingIndicator(val conversationEntry: ConversationEntry, val status: TypingIndicatorStatus) : ConversationEvent(conversationEntry.conversationId)
    }

    /**
     * The empty companion lets code declare extension functions that are called as
     * ChatEvent.Error.name(...).
     */
    data class Error(val message: String, val exception: Exception = Exception("Unknown Exception")) : ChatEvent() {
        companion object
    }
}
