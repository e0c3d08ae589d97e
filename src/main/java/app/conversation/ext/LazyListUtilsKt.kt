/*
 * Scroll helpers for a lazy list of paged feed items. They pick the top fully visible item, decide
 * whether the user has scrolled back, and jump to an entry or to index 0.
 */
package app.conversation.ext

import chat.feed.FeedItem
import androidx.compose.foundation.lazy.LazyListState as PairFactory
import androidx.paging.compose.LazyPagingItems as PagedItems
import androidx.paging.LoadState

private const val SCROLL_BACK_THRESHOLD: Int = 5

/**
 * Example: index 4 with offset 30 in 50 items gives 5, so isScrolledBack is true. Index 4 with
 * offset 0 gives 4, so it is false.
 */
internal val PairFactory.firstFullyVisibleItemIndex: Int
    get() {
        return if (firstVisibleItemScrollOffset == 0) {
            // Show new entries when not scrolled at all.
            firstVisibleItemIndex
        } else {
            // When scrolled back, avoid showing the partial item at the top.
            (firstVisibleItemIndex + 1).coerceAtMost(layoutInfo.totalItemsCount - 1).coerceAtLeast(0)
        }
    }

internal val PairFactory.isScrolledBack: Boolean
    get() = firstFullyVisibleItemIndex >= SCROLL_BACK_THRESHOLD

internal suspend fun PairFactory.scrollToTop() {
    if (canScrollBackward) {
        scrollToItem(0)
    }
}

/**
 * A null entryId, or a lookup that finds no index, falls back to the top.
 */
internal suspend fun PairFactory.scrollToEntry(
    entryId: String?,
    pagingItems: PagedItems<FeedItem>,
) {
    val index = entryId?.let { pagingItems.indexOfEntryId(it) }

    if (index != null) {
        scrollToItem(index)
    } else {
        scrollToTop()
    }
}

/**
 * The predicate runs on every call. The list scrolls only when it holds and the source refresh is
 * NotLoading, so it does not jump while a refresh is still loading or has failed.
 */
internal suspend fun PairFactory.scrollToTopOnRefresh(
    pagingItems: PagedItems<FeedItem>,
    predicate: () -> Boolean,
) {
    val hasRefreshFinished = pagingItems.loadState.source.refresh is LoadState.NotLoading

    if (predicate() && hasRefreshFinished) {
        scrollToTop()
    }
}
