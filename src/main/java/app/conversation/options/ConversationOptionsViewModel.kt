package app.conversation.options

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.conversation.ext.EMPTY_STRING
import app.conversation.ext.rawText
import app.navigation4.NavigationDestination
import chat.feed.TelleTixPagingState
import chat.feed.FeedItem
import chat.feed.SearchHistory
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * [ViewModel] that drives participant-menu options, search, and conversation-search entry points.
 */
internal class ConversationOptionsViewModel(
    conversation: Flow<Result<Conversation>>,
    pagedItems: Flow<TelleTixPagingState>,
    private val sendReply: (OptionItem) -> Unit,
    private val onNavigate: (NavigationDestination) -> Unit,
    private val recentSearchHistoryRepository: SearchHistory = SearchHistory.getInstance(Unit)
) : ViewModel() {

    /**
     * Lazily starts collecting on the first subscriber and keeps collecting until viewModelScope
     * is cleared. Readers see an empty list before the first emission.
     */
    val recentSearches = recentSearchHistoryRepository.queries.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Lazily,
        initialValue = emptyList(),
    )

    /**
     * Option items from the client menus of all active participants.
     */
    val participantMenuOptions = conversation
        .filterIsInstance<Result.Success<Conversation>>()
        .map { result ->
            result.data.participantsInConversation
                .flatMap { it.clientMenu?.items.orEmpty() }
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = emptyList(),
        )

    /**
     * This starts empty, so searchResults lists every text message until the user types.
     */
    private val searchQuery = MutableStateFlow(String.EMPTY_STRING)
    val searchQueryState = searchQuery.asStateFlow()

    /**
     * This is recomputed whenever the query or the paged snapshot changes, and it filters only the
     * items already loaded into the snapshot.
     */
    val searchResults = searchQueryState
        .combine(pagedItems) { query, pagedItem ->
            val searchResults = pagedItem.itemSnapshotList
                ?.items
                ?.filterIsInstance<FeedItem.EntryWrapper>()

            // A null snapshot yields an empty list. An empty query matches every message with
            // non-null raw text, because contains("") is always true. Entries without raw text
            // never match.
            searchResults?.filter {
                // Only message entries count, and entries whose sender role is "System" are
                // excluded.
                it.contentType == ConversationEntryType.Message.name &&
                    it.sender.role != "System" &&
                    it.rawText()?.contains(query, ignoreCase = true) == true
            } ?: emptyList()
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = emptyList()
        )

    fun removeRecentSearch(index: Int) {
        recentSearchHistoryRepository.removeQuery(index)
    }

    /**
     * Sends the selected reply and navigates back to the feed.
     *
     * @param optionItem The selected [OptionItem]
     */
    fun sendReply(optionItem: OptionItem) {
        sendReply.invoke(optionItem)
        // The feed opens with no searchId, unlike onSearchResultSelected, which passes the entry's
        // id.
        onNavigate(NavigationDestination.TelleTix(null))
    }

    /**
     * Saves the current query to the recent searches and navigates to the matched feed item.
     *
     * @param entry the [FeedItem.EntryWrapper] the user just selected.
     */
    fun onSearchResultSelected(entry: FeedItem.EntryWrapper) {
        // The query is read at selection time, so the text that produced this result is the one
        // saved.
        recentSearchHistoryRepository.addQuery(searchQueryState.value)
        onNavigate(NavigationDestination.TelleTix(entry.entryId))
    }

    /**
     * Updates local search query to match user input on the search page.
     *
     * @param query Filter query
     */
    fun updateSearchQuery(query: String) {
        searchQuery.value = query
    }

    companion object
}
