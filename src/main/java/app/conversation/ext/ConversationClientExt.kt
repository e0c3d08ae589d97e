package app.conversation.ext

import androidx.paging.PagingData
import androidx.paging.map
import chat.feed.FeedItem
import chat.feed.TypingIndicatorManager
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import messaging.ConversationRepository

/** Sends of this conversation through the shared throttled client, one per conversation. */
internal fun ConversationRepository.throttled(): ThrottledConversationClient =
    ThrottledConversationClient.getInstance(this)

/** The moment the conversation is opened on this device, in milliseconds. */
internal fun ConversationRepository.openedTimestamp(): Long = System.currentTimeMillis()

/** The participants typing in this conversation, for as long as [scope] lives. */
internal fun ConversationRepository.conversationEventFlow(scope: CoroutineScope): Flow<FeedItem.EntryWrapper.ParticipantsEntry> =
    TypingIndicatorManager(scope, this).typingStatuses

/**
 * The entries of this conversation as feed items, paged; empty while the conversation is not
 * loaded, and the paging starts again only when the conversation's state changes kind.
 */
@OptIn(ExperimentalCoroutinesApi::class)
internal fun ConversationRepository.conversationEntriesPagingData(
    conversation: Flow<Result<Conversation>>,
): Flow<PagingData<FeedItem>> =
    conversation.map { it is Result.Success }
        .distinctUntilChanged()
        .flatMapLatest { loaded ->
            if (!loaded) {
                flowOf(PagingData.empty())
            } else {
                conversationEntriesPaged().mapNotNull { result ->
                    (result as? Result.Success)?.data?.map { it.asTelleTixEntry() }
                }
            }
        }

/**
 * True while the conversation's last activity came from another participant after the entry that
 * was last read (the inbound high watermark).
 */
internal fun ConversationRepository.hasUnreadInboundEntry(conversation: Flow<Result<Conversation>>): Flow<Boolean> =
    conversation.map { result ->
        val loaded = (result as? Result.Success)?.data ?: return@map false
        val last = loaded.lastActivity ?: return@map false
        !last.sender.isLocal && last.timestamp > (loaded.inboundHighWatermarkEntry?.timestamp ?: Long.MIN_VALUE)
    }.distinctUntilChanged()
