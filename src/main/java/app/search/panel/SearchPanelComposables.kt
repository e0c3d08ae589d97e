/*
 * Holds ready-made composable lambdas for the search panel: a cancel icon, a hint text, a small
 * no-search icon, a no-results list item, and plain text blocks. Two lambdas call SearchPanel with
 * empty lists and no-op callbacks. One passes an empty query with textFieldLambda as its inactive
 * content. The other passes a filled query, expanded set to true and textLambda9.
 */
package app.search.panel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.R
import app.form.theme.SMIIcons
import app.form.theme.Spacing
import app.form.theme.Spacing.PaddingTokens

object SearchPanelComposables {
    val iconLambda = @Composable {
        Icon(
            SMIIcons.Cancel,
            stringResource(R.string.search_cancel)
        )
    }
    val textLambda = @Composable { Text(stringResource(R.string.search_hint)) }
    val iconButtonLambda = @Composable {
        // A null content description leaves this icon without a spoken label for accessibility.
        Icon(
            SMIIcons.NoSearch,
            null,
            Modifier.size(Spacing.SizeTokens.iconSmall)
        )
    }
    /**
     * Typed as a LazyItemScope extension so it can serve as an item body inside a lazy list.
     */
    val itemLambda: @Composable LazyItemScope.() -> Unit = {
        Text(
            stringResource(R.string.search_no_results),
            modifier = Modifier.padding(PaddingTokens.medium),
            style = MaterialTheme.typography.labelMedium
        )
    }
    /**
     * The white background and full width make this text fill the row it sits in.
     */
    val textFieldLambda = @Composable {
        Text(
            "test",
            Modifier
                .background(Color.White)
                .fillMaxWidth()
        )
    }
    // Modifier and the boolean flag are left at their defaults
    val queryFieldLambda = @Composable {
        // Since every callback is a no-op, typing or selecting leaves the query and lists
        // unchanged.
        SearchPanel(
            recentQueries = emptyList(),
            searchQuery = "",
            searchResults = emptyList(),
            onQueryChanged = { },
            onRemoveRecentQuery = { },
            onSelectSearchResult = { },
            inactiveSearchContent = textFieldLambda
        )
    }
    val textLambda7 = @Composable { Text("test") }
    val textLambda8 = @Composable { Text("test") }
    val textLambda9 = @Composable { Text("test") }
    val queryLambda10 = @Composable {
        // Unlike queryFieldLambda, this asks for the expanded state with text already entered
        // while the results list stays empty.
        SearchPanel(
            recentQueries = emptyList(),
            searchQuery = "test query",
            searchResults = emptyList(),
            onQueryChanged = { },
            onRemoveRecentQuery = { },
            onSelectSearchResult = { },
            expanded = true,
            inactiveSearchContent = textLambda9
        )
    }
}
