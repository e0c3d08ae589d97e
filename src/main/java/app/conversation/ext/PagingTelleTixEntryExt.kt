/*
 * Wraps a paging Flow of FeedItem in LazyPagingItems and adds lookups over its current item
 * snapshot. The composable overload builds a TelleTixPagingState from the refresh and prepend load
 * states plus the snapshot, then hands it to a callback.
 */
package app.conversation.ext

import androidx.compose.runtime.Composable
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import chat.feed.TelleTixPagingState
import chat.feed.FeedItem
import chat.feed.FeedItem.EntryWrapper.MessageEntry
import kotlinx.coroutines.flow.Flow

@Composable
fun Flow<PagingData<FeedItem>>.collectAsLazyPagingItems(updateBlock: (TelleTixPagingState) -> Unit): LazyPagingItems<FeedItem> {
    val lazyPagingItems = collectAsLazyPagingItems()
    val uiState = lazyPagingItems.asState()
    // The callback runs on every recomposition of the caller, not only when the state changes.
    updateBlock(uiState)
    return lazyPagingItems
}

fun LazyPagingItems<FeedItem>.firstIndexOrNull(predicate: (FeedItem?) -> Boolean): Int? {
    // indexOfFirst returns -1 when nothing matches, and that becomes null.
    return itemSnapshotList.indexOfFirst(predicate).takeIf { it >= 0 }
}

fun LazyPagingItems<FeedItem>.indexOfEntryId(entryId: String): Int? {
    // Items that are not an EntryWrapper never match.
    return firstIndexOrNull { (it as? FeedItem.EntryWrapper)?.entryId == entryId }
}

fun LazyPagingItems<FeedItem>.asState() =
    TelleTixPagingState(
        refreshState = loadState.refresh,
        prependState = loadState.prepend,
        itemSnapshotList = itemSnapshotList
    )

fun LazyPagingItems<FeedItem>.itemOrNull(index: Int): FeedItem? {
    // An index at or past the snapshot size gives null instead of calling get.
    return if (index >= itemSnapshotList.size) null else get(index)
}

fun LazyPagingItems<FeedItem>.peekEnabledAt(index: Int): MessageEntry? {
    // Gives null for items that are not a MessageEntry, or whose isUnread is false.
    return (itemOrNull(index) as? MessageEntry)
        ?.takeIf { it.isUnread() }
}
