/*
 * Holds three composable lambdas for feed synthetic entries. The first wraps the given content in
 * a full-width row that merges child semantics. The other two render a SyntheticEntryContainer for
 * a DateBreak or DorveNo entry, stamped with the current time and given a navigation handler that
 * does nothing.
 */
package telletix.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import app.form.theme.Spacing
import chat.feed.FeedItem
import java.util.Date

/**
 * mergeDescendants makes accessibility services read the row's children as one node, and bottom
 * alignment lines up children of different heights along their bottom edges.
 */
val `syntheticEntryLambda$1`: @Composable (@Composable () -> Unit) -> Unit = { content ->
    Row(
        horizontalArrangement = Arrangement.spacedBy(Spacing.PaddingTokens.medium, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.Bottom,
        modifier = Modifier.semantics(mergeDescendants = true) { }.fillMaxWidth().padding(vertical = Spacing.PaddingTokens.medium),
        content = { content() },
    )
};

/**
 * Date().time is read each time this lambda runs, so every run stamps the entry with a new epoch
 * millisecond value.
 */
val `syntheticEntryLambda$2`: @Composable () -> Unit = {
    SyntheticEntryContainer(
        entry = FeedItem.SyntheticEntry(entryType = FeedItem.SyntheticEntry.SyntheticEntryType.DateBreak, timestamp = Date().time),
        onNavigate = { }
    )
}

/**
 * The content is empty, so only the DorveNo entry itself is shown.
 */
val `syntheticEntryLambda$3`: @Composable () -> Unit = {
    SyntheticEntryContainer(
        entry = FeedItem.SyntheticEntry(entryType = FeedItem.SyntheticEntry.SyntheticEntryType.DorveNo, timestamp = Date().time),
        onNavigate = { }
    )
}
