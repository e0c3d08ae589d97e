// Stand-in for the Salesforce In-App Messaging SDK 1.5.1 (not served by any registry): the entries
// of each conversation that this client has sent or received, newest first, kept in memory for the
// life of the client, and paged to the feed.
package conversation.paging

import androidx.paging.ExperimentalPagingApi
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.chat.event.ChatEvent
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.CoreConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import events.CoreEventFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import java.util.UUID

class ConversationEntryRepository(
    private val coreEventFlow: CoreEventFlow,
    private val pagerFactory: PagerFactory<ConversationEntry> = PagerFactory(),
) {
    private val entries = MutableStateFlow<Map<UUID, List<ConversationEntry>>>(emptyMap())
    private val sources = mutableSetOf<PagingSource<Int, ConversationEntry>>()

    /**
     * Stores [newEntries], an entry with a known identifier replacing the stored one. With [emit],
     * each is also handed to the event flow, as the server's own events are.
     */
    suspend fun saveEntries(newEntries: List<ConversationEntry>, emit: Boolean) {
        entries.update { all ->
            newEntries.groupBy { it.conversationId }.entries.fold(all) { acc, (id, added) ->
                val ids = added.map { it.identifier }.toSet()
                acc + (id to (acc[id].orEmpty().filter { it.identifier !in ids } + added).answered().sortedByDescending { it.timestamp })
            }
        }
        synchronized(sources) { sources.toList() }.forEach { it.invalidate() }
        if (emit) newEntries.forEach { coreEventFlow.emit(ChatEvent.ConversationEvent.Entry(it)) }
    }

    suspend fun save(entry: ConversationEntry) = saveEntries(listOf(entry), emit = true)

    /** A choices message that an entry answers carries that answer as its reply (its quick replies then go). */
    private fun List<ConversationEntry>.answered(): List<ConversationEntry> {
        val replies = mapNotNull { (it.entryPayload as? EntryPayload.MessagePayload)?.abstractMessage }.mapNotNull { reply ->
            when (reply) {
                is Message.StaticContentMessage -> reply.inReplyToMessageId
                is Message.ChoicesResponseMessage -> reply.inReplyToMessageId
                else -> null
            }?.let { it to reply }
        }.toMap()
        return map { entry ->
            val payload = entry.entryPayload as? EntryPayload.MessagePayload
            val choices = payload?.abstractMessage as? Message.ChoicesMessage
            val reply = choices?.let { replies[it.id] }
            if (entry is CoreConversationEntry && reply != null) {
                entry.copy(entryPayload = payload.copy(abstractMessage = choices.copy(inReplyToMessage = reply)))
            } else {
                entry
            }
        }
    }

    fun entries(conversationId: UUID): List<ConversationEntry> = entries.value[conversationId].orEmpty()

    @OptIn(ExperimentalPagingApi::class)
    fun pagedEntries(conversationId: UUID, pageSize: Int): Flow<PagingData<ConversationEntry>> =
        pagerFactory.createPager(pageSize, null) { EntrySource(conversationId) }.flow

    private inner class EntrySource(private val conversationId: UUID) : PagingSource<Int, ConversationEntry>() {
        init {
            synchronized(sources) { sources += this }
            registerInvalidatedCallback { synchronized(sources) { sources -= this } }
        }

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ConversationEntry> {
            val all = entries(conversationId)
            val start = (params.key ?: 0).coerceIn(0, all.size)
            val end = (start + params.loadSize).coerceAtMost(all.size)
            return LoadResult.Page(
                data = all.subList(start, end),
                prevKey = if (start == 0) null else (start - params.loadSize).coerceAtLeast(0),
                nextKey = if (end >= all.size) null else end,
            )
        }

        override fun getRefreshKey(state: PagingState<Int, ConversationEntry>): Int? = null
    }
}
