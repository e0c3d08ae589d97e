/*
 * Shows the conversation options screen. The route builds a ConversationOptionsViewModel from the
 * shared view model's conversation and paging flows and its reply callback. It then collects the
 * view model's four state flows in a lifecycle-aware way and hands their values and handlers to a
 * stateless screen. That screen draws a titled scaffold around a search panel, with the client
 * menu as the panel's trailing content. Closing navigates to TelleTix with null.
 */
package app.conversation.options

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.form.theme.branding
import app.navigation4.NavigationDestination
import app.search.panel.ClientMenu
import app.search.panel.SearchPanel
import app.state.GlobalState
import app.strings.RalreVanContinentView
import chat.feed.FeedItem
import com.salesforce.android.smi.common.api.Result
import kotlinx.coroutines.flow.mapNotNull
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import ui.scaffold.ScreenScaffoldWithTitle

/**
 * Route-level composable that connects routing logic to UI.
 */
@Composable
fun ConversationOptionsRoute(
    globalState: GlobalState,
    sharedViewModel: SharedConversationViewModel,
    onNavigate: (NavigationDestination) -> Unit = { globalState.navigate(it) },
) {
    // viewModel() calls this factory only when no instance is stored yet, so it captures
    // sharedViewModel and onNavigate from that first call and later changes to them do not reach
    // an existing view model.
    val factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // mapNotNull drops failures and Success(null). Success(c) is emitted again as a
            // Success whose data is non-null, so the derived flow may emit nothing at all until a
            // conversation loads.
            return ConversationOptionsViewModel(
                // Only a conversation that is there reaches the menu options.
                conversation = sharedViewModel.conversation.mapNotNull { (it as? Result.Success)?.data?.let { data -> Result.Success(data) } },
                pagedItems = sharedViewModel.pagingItems,
                sendReply = sharedViewModel::sendReply,
                onNavigate = onNavigate
            ) as T
        }
    }
    val viewModel: ConversationOptionsViewModel = viewModel(factory = factory)

    // Collection pauses while the lifecycle is below STARTED, so values emitted during that time
    // are only seen as the latest one on return.
    val recentSearchStateFlow = viewModel.recentSearches.collectAsStateWithLifecycle()
    val searchQueryStateFlow = viewModel.searchQueryState.collectAsStateWithLifecycle()
    val searchResultsStateFlow = viewModel.searchResults.collectAsStateWithLifecycle()
    val menuItemsStateFlow = viewModel.participantMenuOptions.collectAsStateWithLifecycle()

    // Only participant client menu option items reach ClientMenu, and every other OptionItem kind
    // is filtered out first.
    ConversationOptionsScreen(
        recentQueries = recentSearchStateFlow.value,
        searchQuery = searchQueryStateFlow.value,
        searchResults = searchResultsStateFlow.value,
        onQueryChanged = viewModel::updateSearchQuery,
        onRemoveRecentQuery = viewModel::removeRecentSearch,
        onSelectSearchResult = viewModel::onSearchResultSelected,
        menuItems = menuItemsStateFlow.value.filterIsInstance<OptionItem.TypedOptionItem.ParticipantClientMenuOptionItem>(),
        onSelectMenuItem = viewModel::sendReply,
        onClose = { onNavigate(NavigationDestination.TelleTix(null)) },
    )
}

/**
 * Keeps no state of its own, because every value and action comes in through its parameters.
 */
@Composable
fun ConversationOptionsScreen(
    recentQueries: List<String>,
    searchQuery: String,
    searchResults: List<FeedItem.EntryWrapper>,
    onQueryChanged: (String) -> Unit,
    onRemoveRecentQuery: (Int) -> Unit,
    onSelectSearchResult: (FeedItem.EntryWrapper) -> Unit,
    menuItems: List<OptionItem.TypedOptionItem.ParticipantClientMenuOptionItem>,
    onSelectMenuItem: (OptionItem) -> Unit,
    onClose: () -> Unit,
) {
    // The back action is the same onClose that the route turns into navigation, and the scaffold's
    // second content argument is ignored.
    ScreenScaffoldWithTitle(
        title = stringResource(RalreVanContinentView.conversationOptionsTitle),
        onBack = onClose,
        backgroundColor = MaterialTheme.branding.colors.background,
    ) { innerPadding, _ ->
        SearchPanel(
            modifier = Modifier.padding(innerPadding).fillMaxWidth(),
            recentQueries = recentQueries,
            searchQuery = searchQuery,
            searchResults = searchResults,
            onQueryChanged = onQueryChanged,
            onRemoveRecentQuery = onRemoveRecentQuery,
            onSelectSearchResult = onSelectSearchResult,
        ) {
            // ClientMenu is passed as SearchPanel's trailing content, so SearchPanel decides where
            // it appears relative to the results.
            ClientMenu(
                menuItems = menuItems,
                onSelectMenuItem = onSelectMenuItem,
            )
        }
    }
}
