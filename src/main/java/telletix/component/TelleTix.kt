/*
 * Shows a paged feed of chat entries in a bottom-anchored list, with a typing bubble, a date break
 * and a notification badge for jumping back. Several effects drive scrolling. One scrolls to the
 * top when the current entry's key changes. One keeps the list pinned to the top while the feed
 * refreshes or someone is typing. One jumps to a requested entry. Read reporting runs during
 * composition, whenever the list cannot scroll further forward.
 */
package telletix.component

import androidx.compose.animation.core.spring
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import androidx.paging.LoadState
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import app.telletix.entry.TypingBubbleEntry
import kotlinx.coroutines.launch
import chat.feed.FeedItem
import chat.feed.NetworkIndicatorManager
import app.navigation4.NavigationDestination
import app.telletix.loading.TelleTixPlaceholders.drawComposedEntryPlaceholder
import app.form.theme.Spacing as Dimens
import app.conversation.ext.firstFullyVisibleItemIndex
import app.conversation.ext.isScrolledBack
import app.conversation.ext.peekEnabledAt
import app.conversation.ext.scrollToEntry
import app.conversation.ext.scrollToTop
import app.conversation.ext.scrollToTopOnRefresh

@Composable
internal fun ColumnScope.TelleTix(
    largestTimestamp: Long,
    pagingItems: LazyPagingItems<FeedItem>,
    participantsEntry: FeedItem.EntryWrapper.ParticipantsEntry?,
    notificationBadgeState: NotificationBadgeState,
    networkIndicatorState: NetworkIndicatorManager.NetworkState,
    showNetworkError: Boolean,
    launchToEntryId: String?,
    currentEntry: FeedItem?,
    onRead: (FeedItem.EntryWrapper) -> Unit,
    onRetry: (FeedItem.EntryWrapper) -> Unit,
    onNavigate: (NavigationDestination) -> Unit,
    onSelection: (OptionItem) -> Unit,
) {
    val listState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    // Wrapping each scroll query in derivedStateOf means recomposition happens only when the
    // derived value changes, not on every scroll offset change.
    val isScrolledBack by remember { derivedStateOf { listState.isScrolledBack } }
    val canScroll by remember { derivedStateOf { listState.canScrollForward } }
    val firstVisibleIndex by remember { derivedStateOf { listState.firstFullyVisibleItemIndex } }

    // Uses the timestamp of the first loaded item, or largestTimestamp when no items are loaded
    // yet. itemSnapshotList.items holds loaded items only, so unloaded placeholders are skipped.
    val dateBreak = FeedItem.SyntheticEntry(
        FeedItem.SyntheticEntry.SyntheticEntryType.DateBreak,
        pagingItems.itemSnapshotList.items.firstOrNull()?.timestamp ?: largestTimestamp,
    )

    // Holds the keyId that the last scroll-to-top was done for, and survives recomposition. The
    // null initial value marks the first entry into a conversation.
    val previousEntryState = remember { mutableStateOf<String?>(null) }

    // This runs in the composable body, not in an effect, so onRead is called on every
    // recomposition while the list cannot scroll forward.
    if (!canScroll) {
        pagingItems.peekEnabledAt(firstVisibleIndex)?.let(onRead)
    }

    // Scroll back to the top whenever the current entry key changes.
    LaunchedEffect(currentEntry?.keyId) {
        val previousEntry = previousEntryState.value
        val enteringConversation = previousEntry == null
        // For example, with "a" stored and a current key of "b", the key is stored as "b" and the
        // list scrolls to the top.
        val switchingConversation = currentEntry?.keyId != previousEntry
        if (enteringConversation || switchingConversation) {
            previousEntryState.value = currentEntry?.keyId
            listState.scrollToTop()
        }
    }

    // Restarts whenever the refresh state, participant presence or the scrolled-back flag changes.
    // The list is pinned to the top only while the user has not scrolled back and either someone
    // is typing or the refresh is loading.
    LaunchedEffect(pagingItems.loadState.source.refresh, participantsEntry?.hasParticipants(), isScrolledBack) {
        // The load state is read once when the effect starts. The keys above restart the effect,
        // so the predicate below sees the current isScrolledBack and participant values.
        val isLoading = pagingItems.loadState.source.refresh is LoadState.Loading
        listState.scrollToTopOnRefresh(pagingItems) {
            !isScrolledBack && (participantsEntry?.hasParticipants() == true || isLoading)
        }
    }

    LaunchToEntryEffect(launchToEntryId, listState, pagingItems)

    // A weight without fill lets the box take at most the remaining height of the parent column,
    // so it can be shorter when the list is short.
    Box(
        modifier = Modifier.fillMaxWidth().weight(1f, false),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            ServiceUnavailableBanner(networkIndicatorState, showNetworkError)
            // With reverseLayout, the first declared item sits at the bottom of the screen. The
            // typing bubble is therefore at the bottom and the date break at the far end.
            LazyColumn(
                modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.PaddingTokens.large),
                state = listState,
                reverseLayout = true,
                verticalArrangement = Arrangement.spacedBy(Dimens.PaddingTokens.small),
            ) {
                // The typing bubble is added only when participants are present, and it uses the
                // entry's keyId as its key.
                participantsEntry?.takeIf { it.hasParticipants() }?.let { entry ->
                    item(key = entry.keyId) { TypingBubbleEntry(entry) }
                }
                // Stable keys and content types let item placement animations and composition
                // reuse follow each entry when pages load or shift.
                items(
                    count = pagingItems.itemCount,
                    key = pagingItems.itemKey { it.keyId },
                    contentType = pagingItems.itemContentType { it.contentType },
                ) { index ->
                    EntryItemAnimationContainer {
                        // Reading an index through LazyPagingItems tells Paging which item was
                        // accessed, which can trigger loading of further pages. Feed item types
                        // not matched here render nothing.
                        when (val item = pagingItems[index]) {
                            // Item not loaded yet
                            null -> drawComposedEntryPlaceholder()
                            is FeedItem.SyntheticEntry -> SyntheticEntryContainer(item, onNavigate)
                            is FeedItem.EntryWrapper.PlainEntry -> showEntry(item, launchToEntryId)
                            is FeedItem.EntryWrapper.MessageEntry -> telletix.component.ComposedEntryContainer(
                                item,
                                launchToEntryId,
                                onRetry,
                                onNavigate,
                                onSelection,
                            )
                            else -> {}
                        }
                    }
                }
                item(key = dateBreak.keyId) {
                    // Navigation is a no-op for the date break.
                    SyntheticEntryContainer(dateBreak, onNavigate = {})
                }
            }
        }

        // The badge is visible only while the user is scrolled back. onClick is not a suspend
        // function, so the scroll is launched in the remembered composition scope.
        NotificationBadge(
            visible = isScrolledBack,
            notificationBadgeState = notificationBadgeState,
            onClick = { coroutineScope.launch { listState.scrollToTop() } },
        )
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun LazyItemScope.EntryItemAnimationContainer(content: @Composable () -> Unit) {
    // Each list row is wrapped in this box so that moves between positions animate with a spring.
    // A stiffness of 1500f equals Spring.StiffnessMedium.
    Box(modifier = Modifier.animateItemPlacement(spring(stiffness = 1500f))) {
        content()
    }
}

@Composable
private fun LaunchToEntryEffect(
    launchToEntryId: String?,
    listState: LazyListState,
    pagingItems: LazyPagingItems<FeedItem>,
) {
    // Keyed on the requested id, so the jump runs again only when the id changes. A null id does
    // nothing.
    LaunchedEffect(launchToEntryId) {
        launchToEntryId?.let { listState.scrollToEntry(it, pagingItems) }
    }
}
