/*
 * Draws a Material 3 search bar whose expanded area shows recent queries, matching feed entries or
 * a placeholder message, and shows caller-supplied content below the bar while it is collapsed.
 * SearchPanel holds the only local state, the active flag. The caller owns the query text, the
 * recent queries and the results. Every edit, selection or removal goes back to the caller through
 * callbacks instead of changing data here. Inside the bar, the case is chosen by whether the query
 * is blank and whether the matching list is empty. RecentQueries, SearchResults and
 * NoResultsPlaceholder draw those cases, and SearchResultItem draws one entry.
 */
package app.search.panel

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SearchBar
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.conversation.ext.displayName
import app.conversation.ext.EMPTY_STRING
import app.conversation.ext.rawText
import app.conversation.ext.roleType
import app.form.theme.SMIIcons as AppIcons
import app.form.theme.Spacing
import app.form.theme.appColors
import app.resources.R
import ui.scaffold.ParticipantAvatar as Avatar
import app.attachment.InboundFooter as SenderTimestamp
import chat.feed.FeedItem

/**
 * The query is fully controlled by the caller, so searchQuery must be updated from onQueryChanged
 * for typed text to appear. Selecting a recent query or tapping the clear button also goes through
 * onQueryChanged.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchPanel(
    modifier: Modifier = Modifier,
    recentQueries: List<String>,
    searchQuery: String,
    searchResults: List<FeedItem.EntryWrapper>,
    onQueryChanged: (String) -> Unit,
    onRemoveRecentQuery: (Int) -> Unit,
    onSelectSearchResult: (FeedItem.EntryWrapper) -> Unit,
    expanded: Boolean = false,
    inactiveSearchContent: @Composable () -> Unit,
) {
    val containerColor = MaterialTheme.appColors.primary.background
    // Text, cursor and icons share one colour, with its alpha forced to fully opaque whatever
    // alpha the theme colour has.
    val textColor = MaterialTheme.appColors.search.text.copy(alpha = 1f)
    // The placeholder uses the secondary text colour at 60% opacity, so it reads weaker than typed
    // text.
    val placeholderColor = MaterialTheme.appColors.secondary.text.copy(alpha = 0.6f)
    // The remember has no key, so expanded only seeds the first value. Later changes to that
    // argument neither open nor close the bar.
    var active by remember { mutableStateOf(expanded) }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Spacing.Padding.content),
    ) {
        // onSearch does nothing, so the keyboard search action changes nothing here; results
        // follow only from query changes. While collapsed the bar is inset by the content padding
        // to line up with the content below it; when active it spans the full width.
        SearchBar(
            query = searchQuery,
            onQueryChange = onQueryChanged,
            onSearch = {},
            active = active,
            onActiveChange = { active = it },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = if (!active) Spacing.Padding.content else Spacing.zero),
            placeholder = { Text(text = stringResource(R.string.search_hint)) },
            leadingIcon = { Icon(painter = AppIcons.NoSearch, contentDescription = null) },
            trailingIcon = if (active) {
                {
                    // Clears the query and collapses the search bar.
                    IconButton(onClick = {
                        onQueryChanged(String.EMPTY_STRING)
                        active = false
                    }) {
                        Icon(painter = AppIcons.Cancel, contentDescription = null)
                    }
                }
            } else {
                // A collapsed bar has no trailing icon, so the clear action is only reachable
                // while the bar is active.
                null
            },
            colors = SearchBarDefaults.colors(
                containerColor = containerColor,
                inputFieldColors = SearchBarDefaults.inputFieldColors(
                    focusedTextColor = textColor,
                    unfocusedTextColor = textColor,
                    cursorColor = textColor,
                    focusedLeadingIconColor = textColor,
                    unfocusedLeadingIconColor = textColor,
                    focusedTrailingIconColor = textColor,
                    unfocusedTrailingIconColor = textColor,
                    focusedPlaceholderColor = placeholderColor,
                    unfocusedPlaceholderColor = placeholderColor,
                ),
            ),
        ) {
            // isBlank also treats whitespace-only input as empty. For example, a query of two
            // spaces shows recent queries or the no-recent placeholder rather than results.
            if (searchQuery.isBlank()) {
                when (recentQueries.isEmpty()) {
                    true -> NoResultsPlaceholder(
                        R.string.search_no_recent_queries_title,
                        R.string.search_no_recent_queries_subtitle,
                    )
                    // Tapping a recent query sets it as the current query, which moves this branch
                    // to results or to the no-results placeholder on the next recomposition.
                    false -> RecentQueries(recentQueries, onQueryChanged, onRemoveRecentQuery)
                }
            } else if (searchResults.isEmpty()) {
                // This is reached only for a non-blank query with an empty result list.
                NoResultsPlaceholder(
                    R.string.search_no_results,
                    R.string.search_no_results_subtitle,
                )
            } else {
                SearchResults(searchResults, onSelectSearchResult)
            }
        }
        // The extra content is only composed while collapsed, so it is removed from composition
        // whenever the bar opens.
        if (!active) {
            Box(modifier = Modifier.padding(horizontal = Spacing.Padding.content)) {
                inactiveSearchContent()
            }
        }
    }
}

/**
 * Lists a header followed by one row per recent query. The row's text button reuses the query, and
 * its trailing icon asks the caller to remove that query by position.
 */
@Composable
private fun RecentQueries(
    recentQueries: List<String>,
    onQueryChanged: (String) -> Unit,
    onRemoveRecentQuery: (Int) -> Unit,
) {
    val contentColor = MaterialTheme.appColors.primary.content
    LazyColumn(
        modifier = Modifier.padding(Spacing.Padding.content),
        verticalArrangement = Arrangement.spacedBy(Spacing.Padding.item),
    ) {
        item {
            Text(
                text = stringResource(R.string.search_recent_queries_header),
                style = MaterialTheme.typography.titleSmall,
            )
        }
        // Items are addressed by index without keys. The index given to onRemoveRecentQuery is the
        // position in the list passed in, so the caller must remove from that same list. For
        // example, tapping the third row's icon reports 2.
        items(recentQueries.size) { index ->
            val query = recentQueries[index]
            Row(horizontalArrangement = Arrangement.SpaceBetween) {
                // The weight makes the text button take all space the icon button leaves, pushing
                // the remove icon to the row's end.
                TextButton(
                    onClick = { onQueryChanged(query) },
                    modifier = Modifier.weight(1f),
                    colors = ButtonDefaults.textButtonColors(contentColor = contentColor),
                ) {
                    // Within the button's row, this weight stretches the text across the button so
                    // that start alignment places it at the left edge rather than centred.
                    Text(
                        text = query,
                        modifier = Modifier.weight(1f),
                        textAlign = TextAlign.Start,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
                IconButton(onClick = { onRemoveRecentQuery(index) }) {
                    Icon(
                        painter = AppIcons.Cancel,
                        contentDescription = stringResource(R.string.search_remove_recent_query),
                        tint = contentColor,
                    )
                }
            }
        }
    }
}

/**
 * Lays out one SearchResultItem per entry, spaced by the section padding; items have no keys, so
 * they are tracked by position.
 */
@Composable
private fun SearchResults(
    searchResults: List<FeedItem.EntryWrapper>,
    onSelectSearchResult: (FeedItem.EntryWrapper) -> Unit,
) {
    LazyColumn(
        modifier = Modifier.padding(Spacing.Padding.content),
        verticalArrangement = Arrangement.spacedBy(Spacing.Padding.section),
    ) {
        items(searchResults) { entry ->
            SearchResultItem(entry, onSelectSearchResult)
        }
    }
}

/**
 * Entries whose rawText is null produce no row at all, so they can be neither seen nor selected
 * even though they are in the list.
 */
@Composable
private fun SearchResultItem(
    entry: FeedItem.EntryWrapper,
    onSelectSearchResult: (FeedItem.EntryWrapper) -> Unit,
) {
    val text = entry.rawText()
    if (text != null) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onSelectSearchResult(entry) },
            horizontalArrangement = Arrangement.spacedBy(Spacing.Padding.element),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The same displayName value feeds both the avatar and the footer under the message
            // text.
            Avatar(entry.displayName(), entry.sender.roleType)
            Column(verticalArrangement = Arrangement.spacedBy(Spacing.Padding.item)) {
                Text(
                    text = text,
                    modifier = Modifier.padding(vertical = Spacing.Padding.text),
                    style = MaterialTheme.typography.bodyMedium,
                )
                // The footer pairs the sender name with the entry's timestamp below the matched
                // text.
                SenderTimestamp(entry.displayName(), entry.timestamp)
            }
        }
    }
}

/**
 * title and subtitle are string resource ids resolved with stringResource, not literal text.
 */
@Composable
private fun NoResultsPlaceholder(title: Int, subtitle: Int) {
    // Filling the available size centres the message in the open search area instead of pinning it
    // to the top.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Spacing.Padding.placeholder, vertical = Spacing.Padding.section),
            verticalArrangement = Arrangement.spacedBy(Spacing.Padding.element),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The icon has no content description, so only the two texts describe the empty state.
            Icon(painter = AppIcons.NoSearch, contentDescription = null)
            Text(
                text = stringResource(title),
                color = MaterialTheme.appColors.primary.content,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleMedium,
            )
            Text(
                text = stringResource(subtitle),
                color = MaterialTheme.appColors.primary.content,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}
