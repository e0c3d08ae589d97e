/*
 * Shows a header above a scrolling list of destination items and ties how far the header's title
 * shrinks to how far the list has scrolled. A remembered LazyListState feeds two derived values:
 * the first visible item index and a clamped fraction of that item's scroll offset. These are
 * combined into an animated progress value for the header. Index changes are reported through
 * onEvent, and picking a chip scrolls the list to the matching continent before reporting the
 * selection.
 */
package app.ralrevan.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import hotel.filter.SelectionAction
import hotel.filter.SelectionState
import hotel.filter.Destination
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.theme2.Dimens
import ui.ralrevan.RalreVanListItem

@Composable
fun RalreVanContent(
    onEvent: (SelectionAction) -> Unit,
    display: SelectionState.Data,
    searchActive: Boolean
) {
    val listState: LazyListState = rememberLazyListState()
    // Derived state makes readers recompose only when the first visible index changes, not on
    // every pixel of scroll.
    val targetScaleFactor: State<Int> = remember {
        derivedStateOf {
            listState.firstVisibleItemIndex
        }
    }
    // Title shrinks with the first item's scroll offset, capped at 0.7
    val scaleFactor: State<Float> = remember {
        // For example, an offset of 100 px gives 0.5, and 300 px gives 1.5, which is clamped to
        // 0.7.
        derivedStateOf {
            (listState.firstVisibleItemScrollOffset / 200f)
                .coerceIn(0f, 0.7f)
        }
    }
    // Once item 0 has scrolled away, the title stays fully shrunk at 0.7; only while item 0 is
    // first visible does progress follow its offset, and each change is animated.
    val targetScrollPx: Float = animateFloatAsState(
        targetValue = if (targetScaleFactor.value == 0) scaleFactor.value else .7f,
        label = "De-scale title"
    ).value
    val coroutineScope = rememberCoroutineScope()
    // Keyed on the index, so OnScroll is sent at first composition and again each time the first
    // visible index changes.
    LaunchedEffect(targetScaleFactor.value) {
        onEvent(SelectionAction.OnScroll(targetScaleFactor.value))
    }
    val onSearchQueryChanged: (String) -> Unit = {
        coroutineScope.launch {
            val index =
                display.listItems.indexOfFirst { item -> (item as? Destination.Continent)?.continent == it }
            listState.animateScrollToItem(index = maxOf(0, index))
            // The selection is reported only after the scroll animation returns, plus 100 ms.
            delay(100)
            onEvent.invoke(SelectionAction.CategorySelected(it))
        }
    }
    Column(Modifier.fillMaxSize()) {
        RalreVanHeader(
            modifier = Modifier.fillMaxWidth(),
            isElevated = listState.canScrollBackward,
            onEvent = onEvent,
            title = display.title,
            searchHint = display.searchHint,
            isLoading = searchActive,
            chips = display.categories,
            onChipSelected = onSearchQueryChanged,
            progress = targetScrollPx,
            accessibilityData = display.closeAccessibilityData
        )
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()),
            state = listState,
            contentPadding = PaddingValues(horizontal = Dimens.horizontalPadding),
        ) {
            items(display.listItems) {
                RalreVanListItem(
                    display = it,
                    isLoading = searchActive,
                    onHotelSelected = onEvent
                )
            }
        }
    }
}
