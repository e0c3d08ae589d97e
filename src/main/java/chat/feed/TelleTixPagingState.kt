package chat.feed

import androidx.paging.ItemSnapshotList
import androidx.paging.LoadState
import chat.feed.FeedItem.EntryWrapper
import chat.feed.FeedItem.EntryWrapper.MessageEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.NetworkError

/**
 * Container for paging data and current loadStates
 */
data class TelleTixPagingState(
    val refreshState: LoadState = LoadState.NotLoading(endOfPaginationReached = false),
    val prependState: LoadState = LoadState.NotLoading(endOfPaginationReached = false),
    val itemSnapshotList: ItemSnapshotList<FeedItem>? = null
) {

    /**
     * Retrieves a [FeedItem.EntryWrapper] item by [entryId]
     */
    fun findEntry(entryId: String): EntryWrapper? {
        // Null when no snapshot exists. Synthetic items are skipped, and the first match wins.
        return itemSnapshotList
            ?.filterIsInstance<EntryWrapper>()
            ?.find { it.entryId == entryId }
    }

    /**
     * Returns the first local message entry if it failed with an expectation error
     */
    fun findFailedLocalEntry(): MessageEntry? {
        // Only the first local message is tested. If that one did not fail with
        // ExpectationFailedError, the result is null even when a later local message did.
        return itemSnapshotList
            ?.filterIsInstance<MessageEntry>()
            ?.find { it.isLocal() }
            ?.takeIf { it.error is NetworkError.ExpectationFailedError }
    }

    fun hasFailedLocalEntry(): Boolean {
        return findFailedLocalEntry() != null
    }
}
