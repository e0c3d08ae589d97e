/*
 * Declares the operations on one conversation, identified by conversationId. Callers observe it
 * through flows of events, conversation state and paged entries. They start it with a remote
 * configuration, send text, option replies, forms, images, PDFs or prepared entries, update or
 * retry entries, signal typing, mark entries read and end it. Every suspend operation reports its
 * outcome as a Result, so callers check success or failure on each send.
 */
package messaging

import app.chat.event.ChatEvent.ConversationEvent
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.core.data.domain.remoteConfiguration.RemoteConfiguration
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import kotlinx.coroutines.flow.Flow
import androidx.paging.PagingData
import java.io.File
import java.util.UUID

public interface ConversationRepository {
    public fun getConversationEvents(): Flow<ConversationEvent>

    public fun observeConversation(): Flow<Result<Conversation>>

    /**
     * Page size defaults to 10 entries when the caller gives none.
     */
    public fun conversationEntriesPaged(pageSize: Int = 10): Flow<Result<PagingData<ConversationEntry>>>

    /**
     * Takes the remote configuration along with the createConversationOnSubmit flag that
     * implementations receive.
     */
    public suspend fun startConversation(remoteConfiguration: RemoteConfiguration, createConversationOnSubmit: Boolean): Result<Conversation>

    public suspend fun sendText(message: String): Result<ConversationEntry>

    public suspend fun sendOptionReply(reply: OptionItem): Result<ConversationEntry>

    /**
     * Unlike the other send methods, this one also takes the remote configuration next to an
     * already built entry.
     */
    public suspend fun sendEntry(conversationEntry: ConversationEntry, remoteConfiguration: RemoteConfiguration): Result<ConversationEntry>

    public suspend fun sendForm(form: Message.FormMessage): Result<ConversationEntry>

    public suspend fun sendImage(image: File): Result<ConversationEntry>

    public suspend fun sendPdf(pdf: File): Result<ConversationEntry>

    public suspend fun updateEntry(conversationEntry: ConversationEntry): Result<ConversationEntry>

    /**
     * Takes an existing entry rather than new content, so the same entry is offered again.
     */
    public suspend fun retryEntry(conversationEntry: ConversationEntry): Result<ConversationEntry>

    public suspend fun endConversation(): Result<Unit>

    /** Tells the other participants that this one is typing. */
    public suspend fun sendTypingEvent(): Result<Unit>

    /** Acknowledges [conversationEntry] as read. */
    public suspend fun markAsRead(conversationEntry: ConversationEntry): Result<ConversationEntry>

    /**
     * Identifies the conversation this repository serves.
     */
    public val conversationId: UUID
}
