/*
 * Fills the local store with one conversation's entries from the server whenever the Paging
 * library asks for more. The public load turns each LoadType into an end timestamp: REFRESH uses
 * none, APPEND uses the timestamp of the last sent entry in the loaded pages, and PREPEND fetches
 * nothing. The private load then asks the REST service for up to limit entries before that
 * timestamp and hands them to the repository to save. It reports only success, end of data or
 * error back to Paging.
 */
package conversation.paging

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import app.network.conversation.ConversationRestService
import messaging.database.DatabaseConversationEntryWithRelated
import java.util.UUID
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.coroutines.cancellation.CancellationException
import app.network7.Throttle

@OptIn(ExperimentalPagingApi::class)
internal class ConversationEntryRemoteMediator(
    private val conversationId: UUID,
    private val pageSize: Int,
    private val conversationEntryRepository: ConversationEntryRepository,
    private val restService: ConversationRestService
) : RemoteMediator<Int, DatabaseConversationEntryWithRelated>() {
    companion object {
        private val className = ConversationEntryRemoteMediator::class.java.name
    }

    private var isLoading = false
    private val logger = Logger.getLogger(className)
    private val sentByTimestamp = LinkedHashMap<Long, Boolean>()

    private val debouncedLoad = Throttle.delayed<List<Pair<Long, Boolean>>,
            MediatorResult>(5000L) { sentTimestamps ->
        // Newest first; take the entry just before the first sent one
        val sortedTimestamps = sentTimestamps.sortedWith(PairTimestampComparator())
        // Worked example: pairs (300,false), (200,true), (100,true) sort to the same order, the
        // first sent one is at index 1, so index 0 gives 300. If the first pair is already sent,
        // or none is sent, the index becomes -1 or -2, getOrNull yields null and the load asks for
        // the latest entries.
        val lastTimestamp = sortedTimestamps
            .getOrNull(sortedTimestamps.indexOfFirst { it.second } - 1)
            ?.first

        val loadResult = load(lastTimestamp, pageSize)
        // Cleared only after the fetch returns, so the flag stays set for the whole request.
        isLoading = false
        Result.Success(loadResult)
    }

    /**
     * Paging does not start a REFRESH on its own, so entries already stored are shown without a
     * network call first.
     */
    override suspend fun initialize(): InitializeAction = InitializeAction.SKIP_INITIAL_REFRESH

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, DatabaseConversationEntryWithRelated>
    ): MediatorResult {
        logger.log(Level.INFO, "Load type: $loadType Pages loaded: ${state.pages.size}")
        // When REFRESH is executed, the timestamp is null to retrieve the lastest
        // conversation entries from the server
        val timestamp = when (loadType) {
            LoadType.REFRESH -> null
            // Nothing is fetched at the top of the list, but end of pagination is never reported
            // for it.
            LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = false)
            LoadType.APPEND -> {
                val lastSentEntry = findLastSentEntry(state.pages)
                // If no loaded entry counts as sent, this is null and APPEND fetches the latest
                // entries just as REFRESH does.
                lastSentEntry?.conversationEntry?.timestamp // The timestamp to retrieve the entries prior to it.
            }
        }
        // A refresh fetches the larger initial batch set in PagingConfig, and each append fetches
        // one page.
        val loadSize = if (loadType == LoadType.REFRESH) state.config.initialLoadSize else state.config.pageSize
        return load(timestamp, loadSize)
    }

    private fun findLastSentEntry(pages: List<PagingSource.LoadResult.Page<Int, DatabaseConversationEntryWithRelated>>):
            DatabaseConversationEntryWithRelated? {
        // Scans backwards through pages and entries, so the first match is the last sent entry in
        // list order.
        for (page in pages.reversed()) {
            for (entry in page.data.reversed()) {
                // Relies on the status ordering: any status at or after Sent counts as sent.
                if (entry.conversationEntry.status >= ConversationEntryStatus.Sent) {
                    // Has been sent
                    return entry
                }
            }
        }
        return null
    }

    private suspend fun load(endTimestamp: Long?, limit: Int): MediatorResult =
        try {
            logger.log(Level.INFO, "Querying entries - conversationId: $conversationId | timestamp: $endTimestamp")
            val queryEntriesResult = restService.fetchEntries(
                conversationId = conversationId,
                limit = limit,
                endTimestamp = endTimestamp
            )

            when (queryEntriesResult) {
                is Result.Success -> {
                    val entries = queryEntriesResult.data
                    logger.log(Level.INFO, "Query Success response: entries found - ${entries.size} | " +
                            "start: ${entries.first().timestamp} | end: ${entries.last().timestamp}")
                    conversationEntryRepository.saveEntries(entries, false)
                    // A successful page never ends pagination; only an Empty response does.
                    MediatorResult.Success(endOfPaginationReached = false)
                }
                Result.Empty -> {
                    logger.log(Level.INFO, "Query Empty response")
                    // Tells Paging to stop issuing further APPEND loads.
                    MediatorResult.Success(endOfPaginationReached = true)
                }
                is Result.Error ->  {
                    logger.log(Level.WARNING, "Query Error response: ${queryEntriesResult.exception.message}")
                    MediatorResult.Error(queryEntriesResult.exception)
                }
                else -> {
                    MediatorResult.Error(Exception("Query unknown response")).also {
                        logger.log(Level.WARNING, it.throwable.message)
                    }
                }
            }
        } catch (cancellation: CancellationException) {
            // CancellationException is itself an Exception, so without this rethrow the next catch
            // would turn coroutine cancellation into an error result.
            throw cancellation
        } catch (error: Exception) {
            logger.log(Level.WARNING, "MediatorError: ${error.message}")
            // Any other failure, including one thrown by the service or the repository, becomes an
            // error result instead of crashing the paging flow.
            MediatorResult.Error(error)
        }
}
