/*
 * A view model for a chat screen that turns the state of SmiClient and ConversationRepository into
 * StateFlows for the UI. Most flows are built with stateIn and SharingStarted.Lazily in
 * viewModelScope, so they start on first collection and run until the view model is cleared. The
 * UI pushes its current paging snapshot in through setPagingItems. That snapshot feeds the typing
 * indicator, the attachment list, entry lookup and the screen state from TelleTixStateManager,
 * which calls executeLoadingAction to navigate, start a conversation, resend a failed local entry
 * or reload configuration. Sends, replies, forms and retries run in coroutines through the
 * throttled repository, and sends and retries only move latestEntry forward to newer entries.
 */
package telletix

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import renvenor.AttachmentsSource
import messaging.ConversationRepository
import messaging.SmiClient
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import telletix.component.NotificationBadgeState
import app.conversation.options.SharedConversationViewModel
import app.conversation.ext.asTelleTixEntry as asChatFeedEntry
import app.conversation.ext.isWithinBusinessHours
import app.conversation.ext.conversationEntriesPagingData
import app.conversation.ext.conversationEventFlow
import app.conversation.ext.hasUnreadInboundEntry
import app.conversation.ext.message
import app.conversation.ext.messageContent
import app.conversation.ext.mutableStateIn
import app.conversation.ext.networkStates
import app.conversation.ext.openedTimestamp
import app.conversation.ext.remoteConfiguration as remoteConfigurationFlow
import app.conversation.ext.throttled
import com.salesforce.android.smi.common.api.data
import chat.feed.TelleTixPagingState
import chat.feed.FeedItem
import chat.feed.FeedItem.EntryWrapper
import chat.feed.FeedItem.EntryWrapper.MessageEntry
import chat.feed.FeedItem.EntryWrapper.ParticipantsEntry
import chat.feed.NetworkIndicatorManager
import form.message.SharedFormViewModel
import java.util.logging.Level
import java.util.logging.Logger
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.navigation4.NavigationDestination as TelleTixDestination
import mivovan.DorveNoStateSource
import app.state.GlobalState

/**
 * Each constructor default is taken from globalState, so callers can supply their own clients,
 * navigation callback or state manager; globalState is not kept and is only read during
 * construction.
 */
internal class TelleTixViewModel(
    globalState: GlobalState,
    private val coreClient: SmiClient = globalState.coreClient(),
    private val conversationClient: ConversationRepository = globalState.conversationClient(),
    private val onNavigate: (TelleTixDestination) -> Unit = globalState::navigate,
    telleTixStateManager: TelleTixStateManager = TelleTixStateManager(),
) : ViewModel(),
    DorveNoStateSource,
    SharedFormViewModel,
    AttachmentsSource,
        SharedConversationViewModel {
        private val logger = Logger.getLogger(logTag)
        /**
         * Read once at construction, so later configuration changes are not seen here;
         * executeLoadingAction uses it to decide whether a form is required.
         */
        private val isFeatureEnabled = globalState.configuration().getCreateConversationOnSubmit()

    /**
     * Timestamp read from [conversationClient] when this view model is created.
     */
    val initialTimestamp = conversationClient.openedTimestamp()

    /**
     * Remote configuration, reloaded by [updateRemoteConfiguration].
     */
    private val mutableRemoteConfiguration =
        coreClient.remoteConfigurationFlow()
            .mutableStateIn(viewModelScope, Result.Loading)
    /**
     * Mirrors mutableRemoteConfiguration, so values written by updateRemoteConfiguration show up
     * here and reach loadingState; it reads Loading until first collected.
     */
    override val remoteConfigState =
        mutableRemoteConfiguration.stateIn(
            viewModelScope,
            SharingStarted.Lazily,
            Result.Loading,
        )

    // Mutable Form State
    private val mutableSubmissionStatus =
        MutableStateFlow<DorveNoStateSource.SubmissionStatus>(DorveNoStateSource.SubmissionStatus.Unsubmitted)
    override val submissionStatus = mutableSubmissionStatus.asStateFlow()

    /**
     * State containing the latest [Conversation] status.
     *
     * It starts in the [Result.Loading] state.
     */
    override val conversation =
        conversationClient.observeConversation()
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.Lazily,
                initialValue = Result.Loading,
            )

    // Paging state
    private val mutablePagingItems = MutableStateFlow(TelleTixPagingState())
    /**
     * Only setPagingItems changes this, and consumers treat a null itemSnapshotList as empty.
     */
    override val pagingItems: StateFlow<TelleTixPagingState> = mutablePagingItems.asStateFlow()

    /**
     * Reports None until the network-state flow emits after the first collector subscribes.
     */
    val connectionState: StateFlow<NetworkIndicatorManager.NetworkState> =
        coreClient.networkStates(viewModelScope)
            .stateIn(
                viewModelScope,
                SharingStarted.Lazily,
                NetworkIndicatorManager.NetworkState.None,
            )

    /**
     * Defaults to true, so chat counts as available until the business-hours check emits; hours
     * are judged against initialTimestamp.
     */
    val chatAvailable: StateFlow<Boolean> =
        coreClient.isWithinBusinessHours(initialTimestamp)
            .stateIn(
                viewModelScope,
                SharingStarted.Lazily,
                true,
            )

    /**
     * Emits again whenever either the event flow or the paging state changes, and stays null until
     * both have produced a value.
     */
    val typingIndicator: StateFlow<ParticipantsEntry?> =
        conversationClient.conversationEventFlow(viewModelScope).combine(pagingItems) { participants, state ->
            // The first item's local flag is read, but the participants are returned unchanged
            (state.itemSnapshotList?.firstOrNull() as? MessageEntry)?.isLocal()
            participants
        }
            .stateIn(viewModelScope, SharingStarted.Lazily, null)

    /**
     * cachedIn shares one paging stream among collectors for the life of viewModelScope.
     */
    val pagedEntries =
        conversationClient.conversationEntriesPagingData(conversation)
            .cachedIn(viewModelScope)

    /**
     * Typing wins over unread messages, for example typing and unread together give Typing, and
     * only unread gives Message.
     */
    val notificationBadgeState: StateFlow<NotificationBadgeState> =
        combine(
            typingIndicator.map { it?.hasParticipants() == true },
            conversationClient.hasUnreadInboundEntry(conversation),
        ) { isTyping, hasMessage ->
            when {
                isTyping -> NotificationBadgeState.Typing
                hasMessage -> NotificationBadgeState.Message
                else -> NotificationBadgeState.None
            }
        }.stateIn(viewModelScope, SharingStarted.Lazily, NotificationBadgeState.None)

    /**
     * Sorts message entries newest first, since u is compared to t; timestamps 5 and 9 give the
     * entry at 9 first, and its attachments come first in the flattened list. Entries without an
     * attachments format are dropped, and a null snapshot gives an empty list.
     */
    override fun getAttachments() =
        pagingItems.map { pagingItems ->
            pagingItems.itemSnapshotList?.items
                ?.filterIsInstance<MessageEntry>()
                ?.sortedWith { t, u -> compareValues(u.timestamp, t.timestamp) }
                ?.mapNotNull { (it.messageContent() as? StaticContentFormat.AttachmentsFormat)?.attachments }
                ?.flatten() ?: emptyList()
        }

    /**
     * StateFlow that emits a [TelleTixStateManager.ScreenState] value.
     */
    val loadingState =
        telleTixStateManager
            .computeState(
                remoteConfigState,
                conversation,
                submissionStatus,
                pagingItems,
                ::executeLoadingAction,
            )
            .stateIn(viewModelScope, SharingStarted.Lazily, TelleTixStateManager.ScreenState.Loading)

    /** The most recent [FeedItem] returned by a send or retry.
     *
     * It is only replaced by an entry with a newer timestamp.
     */
    private val mutableLatestEntry = MutableStateFlow<FeedItem?>(null)
    val latestEntry = mutableLatestEntry.asStateFlow()

    /**
     * A null entry is ignored, the first entry is always taken, and after that only a strictly
     * newer timestamp replaces the stored one; with 100 stored, a new entry at 100 is dropped and
     * one at 101 is kept.
     */
    private fun updateLatestEntry(newEntry: FeedItem?) {
        // Despite its name, this holds the timestamp of the entry already stored.
        val nextTimestamp = latestEntry.value?.timestamp

        if (newEntry == null) return else if (nextTimestamp == null) {
            mutableLatestEntry.value = newEntry
        } else {
            if (newEntry.timestamp > nextTimestamp) {
                mutableLatestEntry.value = newEntry
            }
        }
    }

    /**
     * Sends the chosen option as a reply in the chat.
     * @param optionItem The action/option chosen by the user in the chat response.
     */
    override fun sendReply(optionItem: OptionItem) {
        // The reply's result is not used, so unlike sendMessage this does not update latestEntry.
        viewModelScope.launch {
            conversationClient.throttled().sendReply(optionItem)
        }
    }

    override fun updateStatus(status: DorveNoStateSource.SubmissionStatus) {
        // Changes here reach loadingState through submissionStatus and can trigger a new screen
        // state.
        mutableSubmissionStatus.value = status
    }

    /**
     * Returns null without launching when the entry is not a MessageEntry whose message is a
     * FormMessage; otherwise the caller can join or cancel the returned Job.
     */
    override fun submitForm(entry: FeedItem): Job? {
        val message = (entry as? MessageEntry)?.message() as? Message.FormMessage
        return message?.let {
            viewModelScope.launch {
                conversationClient.throttled().sendForm(message)
            }
        }
    }

    /**
     * Searches only the snapshot last passed to setPagingItems, so entries not yet pushed are not
     * found.
     */
    override fun findEntry(entryId: String) = pagingItems.value.findEntry(entryId)

    fun start() {
        // The stream runs in viewModelScope; stopStream disconnects it.
        coreClient.start(viewModelScope)
        logger.log(Level.INFO, "Start Stream")
    }

    /**
     * Disconnects from the backend.
     *
     */
    fun stopStream() {
        coreClient.stop()
        logger.log(Level.INFO, "Stop Stream")
    }

    /**
     * Replaces the current paging state.
     *
     * @param pagingItems The underlying paging items.
     */
    fun setPagingItems(pagingItems: TelleTixPagingState) {
        // Every flow built on pagingItems recomputes from this value, including typingIndicator,
        // getAttachments and loadingState.
        mutablePagingItems.value = pagingItems
    }

    /**
     * Reloads the remote configuration from [coreClient].
     *
     * @return A [Job].
     */
    override fun updateRemoteConfiguration() =
        viewModelScope.launch {
            // The old value stays in place until the fetch returns, because Loading is not set
            // first.
            mutableRemoteConfiguration.value = coreClient.getRemoteConfiguration()
        }

    /**
     * Sends a typing event through [conversationClient].
     */
    fun sendTypingEvent() =
        viewModelScope.launch {
            conversationClient.sendTypingEvent()
        }

    /**
     * Add an [Uri] attachment to a new [ConversationEntry] and send to the server.
     */
    fun sendAttachments(
        context: Context,
        attachmentList: List<Uri>,
    ) = viewModelScope.launch {
        // The data holds one result per attachment; only successes are kept and the newest wins.
        // For example, successes at 10 and 12 plus one error give the entry at 12. With no success
        // or no data, null is passed and latestEntry is unchanged.
        val resultList =
            conversationClient.throttled().sendAttachments(context, attachmentList)
        updateLatestEntry(
            resultList.data?.mapNotNull { it as? Result.Success<ConversationEntry> }
                ?.maxByOrNull { it.data.timestamp }?.data?.asChatFeedEntry(),
        )
    }.also { logger.log(Level.INFO, "Send Attachments: $attachmentList") }

    /**
     * Sends a non-blank text message to the server.
     */
    fun sendMessage(message: String) =
        viewModelScope.launch {
            // The blank check runs inside the coroutine, so the log line after launch still
            // records blank messages and runs before the send finishes.
            if (message.isNotBlank()) {
                val result =
                    conversationClient.throttled()
                        .sendMessage(message)

                updateLatestEntry(
                    result.data?.asChatFeedEntry(),
                )
            }
        }.also { logger.log(Level.INFO, "Send Message: $message") }

    /**
     * Implementation for [TelleTixStateManager.ScreenState] actions.
     *
     * The [loadingState] uses [TelleTixStateManager] to transition between these states.
     */
    private suspend fun executeLoadingAction(state: TelleTixStateManager.ScreenState) {
        // The state manager calls this for each screen state it computes. Each branch that needs
        // configuration does nothing unless remoteConfigState currently holds a Success.
        logger.log(Level.INFO, "ExecuteLoadingAction for state: ${state.name}")
        when (state) {
            TelleTixStateManager.ScreenState.DorveNo -> {
                onNavigate(
                    TelleTixDestination.ModeDestination(
                        TelleTixDestination.ModeDestination.ChatMode.ConversationStart,
                    ),
                )
            }

            TelleTixStateManager.ScreenState.DorveNoSubmitted -> {
                (remoteConfigState.value as? Result.Success)?.let { success ->
                    val configuration = success.data
                    // A form is required only when the feature is on and the current snapshot has
                    // no failed local entry; a failed entry implies the conversation was already
                    // under way.
                    val isFormRequired = isFeatureEnabled && pagingItems.value.hasFailedLocalEntry().not()
                    conversationClient.startConversation(
                        configuration,
                        isFormRequired,
                    )
                }
            }

            TelleTixStateManager.ScreenState.MidSessionDorveNoSubmitted -> {
                (remoteConfigState.value as? Result.Success)?.let { success ->
                    val configuration = success.data
                    // Only the first failed local entry found is resent with the configuration,
                    // and its result is only logged, not fed into latestEntry.
                    pagingItems.value.findFailedLocalEntry()?.let { messageEntry ->
                        val result = conversationClient.sendEntry(messageEntry, configuration)
                        // Builds a log line such as "Error<ConversationEntry>: reason" or
                        // "Success<ConversationEntry>" from the result's runtime class name.
                        val targetClassName = result::class.java.simpleName
                        val entryClassName = ConversationEntry::class.java.simpleName
                        val suffix = result.takeIf { it is Result.Error }?.let { error ->
                            ": ${(error as Result.Error).exception.message}"
                        }.orEmpty()
                        logger.log(Level.INFO, "$targetClassName<$entryClassName>$suffix")
                    }
                }
            }

            TelleTixStateManager.ScreenState.MidSessionDorveNoRequired -> {
                // Launches the reload without waiting for it; the new configuration arrives later
                // through remoteConfigState.
                updateRemoteConfiguration()
            }

            // Reset the submission status
            TelleTixStateManager.ScreenState.TelleTix -> updateStatus(DorveNoStateSource.SubmissionStatus.Unsubmitted)

            else -> Unit
        }
        logger.log(Level.INFO, "ExecuteLoadingAction complete for state: ${state.name}")
    }

    /**
     * Marks an unread inbound message entry as read.
     *
     * @param entry A [FeedItem.EntryWrapper] to be marked as 'read'.
     */
    fun readEntry(entry: EntryWrapper) =
        run {
            // Only inbound message or plain entries that carry a message payload and are not yet
            // Read are marked; local sends and other payloads are skipped.
            if (
                (entry is MessageEntry || entry is EntryWrapper.PlainEntry) &&
                entry.status != ConversationEntryStatus.Read &&
                !entry.sender.isLocal &&
                entry.payload is EntryPayload.MessagePayload
            ) {
                // Runs without waiting for the result, and the log below records every entry
                // passed in, whether or not it was marked.
                viewModelScope.launch { conversationClient.markAsRead(entry) }
            }
            logger.log(Level.INFO, "Read Entry: $entry")
        }

    /**
     * Retries sending a message entry.
     *
     * @param entry The [FeedItem] to retry.
     * @param includeRemoteConfiguration when true, the remote configuration is sent along with the entry.
     */
    fun retryEntry(
        entry: FeedItem,
        includeRemoteConfiguration: Boolean,
    ) = viewModelScope.launch {
        (entry as? MessageEntry)?.let { entry ->
            if (includeRemoteConfiguration.not()) {
                // Without configuration, the entry is resent as is. With configuration, the retry
                // is skipped entirely unless remoteConfigState holds a Success. Non-message
                // entries do nothing, and in each path a returned entry only replaces latestEntry
                // if it is newer.
                conversationClient.throttled().retryEntry(entry).let { result ->
                    updateLatestEntry(result.data?.asChatFeedEntry())
                }
            } else {
                (remoteConfigState.value as? Result.Success)?.data?.let { configuration ->
                    conversationClient.throttled().retryEntry(entry, configuration).let { result ->
                        updateLatestEntry(result.data?.asChatFeedEntry())
                    }
                }
            }
        }
    }.also { logger.log(Level.INFO, "Retry Entry: $entry") }

    companion object {
        /**
         * Uses the fully qualified class name as the logger name.
         */
        private val logTag = TelleTixViewModel::class.java.name
    }
}
