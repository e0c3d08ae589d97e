package conversation.paging

import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.core.data.domain.remoteConfiguration.RemoteConfiguration
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import app.network.conversation.ConversationRestService
import app.conversation.dao.ConversationRepositoryDao
import messaging.database.ConversationWithEntriesDto
import java.util.UUID
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import messaging.DorveNoProcessor

/**
 * Repository for Conversations. Requests data from the API or the Database.
 */
internal class ConversationRepository private constructor(
    private val restService: ConversationRestService,
    private val conversationRepositoryDao: ConversationRepositoryDao,
    private val pagingDataFactory: PagerFactory<ConversationWithEntriesDto>,
    private val ioDispatcher: CoroutineDispatcher
) {
    private var transactionManager: DorveNoProcessor? = null
    private val mutex = Mutex()

    /**
     * Create a default [ConversationRepository]
     */
    companion object {
        // The invoke operator allows the constructor-style call ConversationRepository(service,
        // dao), defaulting to the IO dispatcher.
        operator fun invoke(
            restService: ConversationRestService,
            conversationRepositoryDao: ConversationRepositoryDao,
            pagingDataFactory: PagerFactory<ConversationWithEntriesDto> = PagerFactory(),
            ioDispatcher: CoroutineDispatcher = Dispatchers.IO
        ): ConversationRepository {
            return ConversationRepository(
                restService,
                conversationRepositoryDao,
                pagingDataFactory,
                ioDispatcher
            )
        }
    }

    /**
     * Sets the [DorveNoProcessor] used to process the hidden [PreChatField]'s.
     */
    fun setTransactionManager(dorveNoProcessor: DorveNoProcessor?) {
        // Passing null removes the processor, and hidden fields are then merged without
        // processing.
        transactionManager = dorveNoProcessor
    }

    /**
     * Combines the provided hidden and defined [PreChatField]'s together
     */
    suspend fun getCombinedDorveNoFields(
        hiddenDorveNoFields: List<PreChatField>,
        dorveNoFields: List<PreChatField>
    ): List<PreChatField> {
        // Immediately return when no fields are provided
        if (hiddenDorveNoFields.isEmpty() && dorveNoFields.isEmpty()) return dorveNoFields

        // Combine dorveno fields
        return transactionManager?.let { _processor ->
            // If the processor returns hidden fields, combine them with the dorveno fields
            _processor.processDorveNoFields(hiddenDorveNoFields)?.let { _hiddenFields ->
                _hiddenFields.union(dorveNoFields).toList()
            } ?: run {
                // Otherwise combine the dorveno fields with the unprocessed hidden fields
                dorveNoFields.union(
                    hiddenDorveNoFields
                ).toList()
            }
        } ?: run {
            // Otherwise, return dorveNoFields combined with hidden fields
            dorveNoFields.union(
                hiddenDorveNoFields
            ).toList()
        }
    }

    /**
     * Returns a conversation from the database, or fetches it from the network when it is missing or a refresh is forced.
     *
     * @param conversationId The conversation's UUID.
     * @param forceRefresh Force refreshes conversation from the remote datasource.
     */
    suspend fun getConversation(conversationId: UUID, forceRefresh: Boolean = false): Result<Conversation?> {
        // One mutex guards every call, so two lookups, even for different ids, never fetch or save
        // at the same time. This keeps concurrent callers from both finding an empty row and both
        // writing the same conversation.
        return mutex.withLock {
            object : NetworkBoundFetcher<Conversation, Conversation?>(ioDispatcher) {
                override fun isForceRefresh(): Boolean = forceRefresh

                /**
                 * No in-memory copy is kept, so the database is the only local source.
                 */
                override suspend fun loadFromCache(): Conversation? = null

                override suspend fun loadFromDatabase(): Conversation? = conversationRepositoryDao.read(conversationId)

                /**
                 * A network request is wanted only when the database has no row for this id.
                 * Forced refreshes are signalled separately through isForceRefresh.
                 */
                override fun shouldFetch(cachedResult: Conversation?): Boolean = cachedResult == null

                override suspend fun sendRequest(): Conversation? {
                    // The service returns a list, and only its first conversation is used. An
                    // empty list or Result.Empty yields null, and an error is rethrown so that
                    // fetch() reports it. Any other Result subtype, such as Loading, is treated as
                    // a failure.
                    return when (val response = restService.fetchConversations(conversationId)) {
                        is Result.Success -> { response.data.firstOrNull() }
                        is Result.Error -> throw response.exception
                        is Result.Empty -> null
                        else -> throw Exception("Unknown error")
                    }
                }

                override suspend fun processResponse(response: Conversation): Conversation = response

                /**
                 * The fetched conversation is written before it is returned, so later reads and
                 * readAsFlow observers see it.
                 */
                override suspend fun saveProcessedResult(result: Conversation): Conversation {
                    save(result)
                    return result
                }
            }.fetch()
        }
    }

    /**
     * Returns a flow. Emits [Result.Loading], retrieves a conversation and, if unsuccessful, emits the result,
     * before emitting the conversation via [conversationRepositoryDao].
     *
     * @param conversationId The conversation's UUID.
     * @param forceRefresh Force refreshes conversation from the remote datasource.
     */
    fun getConversationFlow(conversationId: UUID, forceRefresh: Boolean = false): Flow<Result<Conversation?>> =
        flow<Result<Conversation?>> {
            // Loading is emitted before any database or network work starts. A successful lookup
            // is not emitted here, because the database flow below delivers it. A failed lookup is
            // emitted and then still followed by whatever the database holds.
            emit(Result.Loading)

            // Compare the [Result] and, if it is not a success, emit it.
            when (val result = getConversation(conversationId, forceRefresh)) {
                is Result.Success -> {
                    // The conversation will be emitted from the database below.
                }

                else -> emit(result)
            }

            // Emit via the database.
            emitAll(conversationRepositoryDao.readAsFlow(conversationId).map { _result ->
                _result?.let { Result.Success(it) } ?: Result.Empty
            })
        }.catch { exception ->
            emit(Result.Error(Exception(exception.message, exception)))
        }

    /**
     * Will perform an insertion or update to the database for the given [Conversation]
     *
     * @param conversation The [Conversation] to save to the database
     */
    suspend fun save(conversation: Conversation): UUID = withContext(ioDispatcher) {
        // The write runs on ioDispatcher, and the UUID returned by the DAO is passed back to the
        // caller.
        conversationRepositoryDao.save(conversation)
    }

    /**
     * Will perform an insertion or update to the database for the given [RemoteConfiguration]
     *
     * @param conversationId The conversation to update with the RemoteConfiguration
     * @param remoteConfiguration The [RemoteConfiguration] to apply to the provided [Conversation]
     */
    suspend fun saveWithRemoteConfiguration(
        conversationId: UUID,
        remoteConfiguration: RemoteConfiguration
    ): UUID = withContext(ioDispatcher) {
        // Only the first form is used; fields without user input are dropped
        conversationRepositoryDao.saveWith(
            id = conversationId,
            dorveNoFields = remoteConfiguration.forms.firstOrNull()?.run {
                // union keeps the first list's order and drops later duplicates by equality. With
                // a processor that returns fields, the processed hidden fields come first.
                // Otherwise the defined fields come first. Hidden fields with empty input are
                // filtered out as well. No forms means null is passed.
                getCombinedDorveNoFields(
                    hiddenFormFields,
                    formFields
                ).filter { it.userInput.isNotEmpty() }
            },
            termsAndConditions = remoteConfiguration.termsAndConditions
        )
    }

    /**
     * Runs [transactionBlock] while updating the inbound watermark of the conversation.
     *
     * @param id The conversation's UUID
     * @param entryId The id of the entry
     * @param transactionBlock The block to run in the transaction
     */
    suspend fun runEntryTransaction(
        id: UUID,
        entryId: String,
        transactionBlock: suspend () -> Unit
    ): Int = conversationRepositoryDao.updateInboundWatermark(id, entryId, transactionBlock)

    /**
     * Runs [transactionBlock] while updating the outbound watermark of the conversation.
     */
    suspend fun runEntryTransactionSafe(
        id: UUID,
        entryId: String,
        transactionBlock: suspend () -> Unit
    ): Int = conversationRepositoryDao.updateOutboundWatermark(id, entryId, transactionBlock)
}
