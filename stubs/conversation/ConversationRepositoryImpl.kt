// Stand-in for the Salesforce In-App Messaging SDK 1.5.1 (not served by any registry): the
// repository of one conversation that SmiClient.getConversation hands out. Sends through the REST
// service, keeps the sent and received entries in the entry repository, reads the conversation
// through the conversation data repository and the events from the client's one event flow.
package conversation

import androidx.paging.PagingData
import app.chat.event.ChatEvent
import app.network.conversation.ConversationRestService
import app.network.conversation.EntryJson
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.core.data.domain.remoteConfiguration.RemoteConfiguration
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.CoreConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import conversation.paging.ConversationEntryRepository
import conversation.readack.ReadAcknowledger
import factory.ConversationEntryFactory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import messaging.ConversationRepository
import org.json.JSONObject
import java.io.File
import java.net.URLConnection
import java.util.UUID
import conversation.paging.ConversationRepository as ConversationDataRepository

internal class ConversationRepositoryImpl(
    override val conversationId: UUID,
    private val restService: ConversationRestService,
    private val conversationRepository: ConversationDataRepository,
    private val conversationEntryRepository: ConversationEntryRepository,
    private val readAcknowledger: ReadAcknowledger,
    private val conversationEntryFactory: ConversationEntryFactory,
    private val coreEvents: SharedFlow<ChatEvent>,
) : ConversationRepository {

    /** This conversation's events; each message that another participant sends is acknowledged as read. */
    override fun getConversationEvents(): Flow<ChatEvent.ConversationEvent> =
        coreEvents.filterIsInstance<ChatEvent.ConversationEvent>()
            .filter { it.conversationId == conversationId }
            .onEach { event ->
                val entry = (event as? ChatEvent.ConversationEvent.Entry)?.conversationEntry
                if (entry != null && !entry.sender.isLocal && entry.entryPayload is EntryPayload.MessagePayload) {
                    readAcknowledger.markAsReadThrottled(entry)
                }
            }

    override fun observeConversation(): Flow<Result<Conversation>> =
        conversationRepository.getConversationFlow(conversationId).map { result ->
            when (result) {
                is Result.Success -> result.data?.let { Result.Success(it) } ?: Result.Empty
                is Result.Error -> result
                Result.Loading -> Result.Loading
                Result.Empty -> Result.Empty
            }
        }

    /** The feed's pages, from the entries kept here after the server's newest ones are fetched. */
    override fun conversationEntriesPaged(pageSize: Int): Flow<Result<PagingData<ConversationEntry>>> = flow {
        (restService.fetchEntries(conversationId, pageSize * 3, null) as? Result.Success)?.let {
            conversationEntryRepository.saveEntries(it.data, emit = false)
        }
        emitAll(conversationEntryRepository.pagedEntries(conversationId, pageSize).map { Result.Success(it) })
    }

    /**
     * Stores the pre-chat answers of [remoteConfiguration] with the conversation; with
     * [createConversationOnSubmit] the server opens the conversation now, routed by those answers.
     */
    override suspend fun startConversation(
        remoteConfiguration: RemoteConfiguration,
        createConversationOnSubmit: Boolean,
    ): Result<Conversation> = try {
        conversationRepository.saveWithRemoteConfiguration(conversationId, remoteConfiguration)
        val created = if (createConversationOnSubmit) {
            val fields = remoteConfiguration.forms.firstOrNull()?.let {
                conversationRepository.getCombinedDorveNoFields(it.hiddenFormFields, it.formFields)
            }.orEmpty().filter { it.userInput.isNotEmpty() }
            restService.createConversation(conversationId, fields.associate { it.name to it.userInput })
        } else {
            Result.Success(conversationId)
        }
        when (created) {
            is Result.Error -> created
            else -> when (val conversation = conversationRepository.getConversation(conversationId)) {
                is Result.Success -> conversation.data?.let { Result.Success(it) } ?: Result.Empty
                is Result.Error -> conversation
                else -> Result.Empty
            }
        }
    } catch (e: Exception) {
        Result.Error(e)
    }

    override suspend fun sendText(message: String): Result<ConversationEntry> =
        send(conversationEntryFactory.text(conversationId, message))

    override suspend fun sendOptionReply(reply: OptionItem): Result<ConversationEntry> {
        val entry = conversationEntryFactory.optionReply(conversationId, reply)
        val inReplyTo = ((entry.entryPayload as EntryPayload.MessagePayload).abstractMessage as Message.StaticContentMessage).inReplyToMessageId
        return send(entry, EntryJson.choiceReply(entry.entryPayload.id, reply, inReplyTo))
    }

    override suspend fun sendEntry(
        conversationEntry: ConversationEntry,
        remoteConfiguration: RemoteConfiguration,
    ): Result<ConversationEntry> {
        conversationRepository.saveWithRemoteConfiguration(conversationId, remoteConfiguration)
        return send(conversationEntry.sending())
    }

    override suspend fun sendForm(form: Message.FormMessage): Result<ConversationEntry> =
        send(conversationEntryFactory.message(conversationId, form))

    override suspend fun sendImage(image: File): Result<ConversationEntry> =
        sendFile(image, URLConnection.guessContentTypeFromName(image.name) ?: "image/jpeg")

    override suspend fun sendPdf(pdf: File): Result<ConversationEntry> = sendFile(pdf, "application/pdf")

    override suspend fun updateEntry(conversationEntry: ConversationEntry): Result<ConversationEntry> {
        conversationEntryRepository.save(conversationEntry)
        return Result.Success(conversationEntry)
    }

    override suspend fun retryEntry(conversationEntry: ConversationEntry): Result<ConversationEntry> =
        send(conversationEntry.sending())

    override suspend fun endConversation(): Result<Unit> = restService.closeConversation(conversationId)

    override suspend fun sendTypingEvent(): Result<Unit> = restService.sendTypingStarted(conversationId)

    override suspend fun markAsRead(conversationEntry: ConversationEntry): Result<ConversationEntry> =
        readAcknowledger.markAsReadThrottled(conversationEntry)

    private suspend fun sendFile(file: File, mimeType: String): Result<ConversationEntry> {
        val entry = conversationEntryFactory.text(conversationId, file.name)
        return deliver(entry) { restService.sendFile(conversationId, entry.entryPayload.id, file, mimeType) }
    }

    private suspend fun send(
        entry: ConversationEntry,
        message: JSONObject = EntryJson.message(entry),
    ): Result<ConversationEntry> = deliver(entry) { restService.sendMessage(conversationId, message) }

    /**
     * Shows [entry] as sending, runs [request], then stores the entry as sent, or as failed and
     * returns the error.
     */
    private suspend fun deliver(entry: ConversationEntry, request: suspend () -> Result<Unit>): Result<ConversationEntry> {
        conversationEntryRepository.save(entry)
        val result = request()
        val status = if (result is Result.Error) ConversationEntryStatus.Error else ConversationEntryStatus.Sent
        val updated = entry.withStatus(status)
        conversationEntryRepository.save(updated)
        return if (result is Result.Error) result else Result.Success(updated)
    }

    private fun ConversationEntry.sending() = withStatus(ConversationEntryStatus.Sending)

    private fun ConversationEntry.withStatus(status: ConversationEntryStatus): ConversationEntry =
        CoreConversationEntry(
            senderDisplayName, conversationId, sender, entryPayload, entryType, identifier,
            transcriptedTimestamp, (this as? CoreConversationEntry)?.clientTimestamp ?: timestamp, status, error,
        )
}
