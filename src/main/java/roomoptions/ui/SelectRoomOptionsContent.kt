/*
 * Builds a scrollable filter-selection screen from a FilterListState.Data snapshot, with a title,
 * one toggle line per filter and a confirm button. Toggles send FilterAction.ToggleFilter with
 * their filter's attribute, the button sends ConfirmFilters and the back control sends Back.
 * Selection state therefore lives with whoever handles onEvent and comes back in as a new display.
 * The one enabled flag drives the loading look of the title and of every toggle.
 */
package roomoptions.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.presentation.buttons.CMSecondaryButton
import app.presentation.backbutton.CMBackButtonLayout
import app.loading.placeholder
import app.theme2.AppTheme
import app.theme2.SpacingScale
import app.ui.toggle.ToggleLine
import selectroom.state.FilterAction
import selectroom.state.FilterListState

/**
 * Stateless screen: every user action goes out through onEvent, and the only local state is the
 * scroll position. While enabled is true (loading), the title and the toggles show loading
 * placeholders.
 */
@Composable
fun SelectRoomOptionsContent(
    onEvent: (FilterAction) -> Unit,
    display: FilterListState.Data,
    enabled: Boolean
) {
    // Remembered across recompositions and shared by two readers: the Column's verticalScroll,
    // which moves the position, and the back layout, whose enabled flag reads isScrollInProgress.
    val scrollState = rememberScrollState()
    // Because enabled is tied to isScrollInProgress, this layout recomposes when scrolling starts
    // and stops; its click lambda sends FilterAction.Back, and its accessibility data comes from
    // the display state.
    CMBackButtonLayout(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding(),
        enabled = scrollState.isScrollInProgress,
        onClick = { onEvent(FilterAction.Back) },
        accessibilityData = display.backButtonAccessibilityData
    ) {
        // Padding is chained after verticalScroll, so it applies to the scrolled content and moves
        // with it instead of staying fixed at the viewport edges.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
                .padding(
                    horizontal = SpacingScale.spacing24,
                    vertical = SpacingScale.spacing8
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Title
            Text(
                modifier = Modifier
                    .padding(vertical = SpacingScale.spacing24)
                    .placeholder(enabled),
                text = display.title,
                style = AppTheme.typography.title,
                color = AppTheme.colors.text,
            )

            // Filter options
            display.filters.forEachIndexed { index, filter ->
                ToggleLine(
                    display = filter.toggle,
                    loading = enabled,
                    onCheckedChange = {
                        onEvent(FilterAction.ToggleFilter(filter.attribute))
                    }
                )

                // Divider between items, not after the last one
                if (index != display.filters.lastIndex) {
                    // With three filters lastIndex is 2, so dividers follow indices 0 and 1 only;
                    // with an empty list the loop never runs, so no divider is drawn.
                    Divider(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = SpacingScale.spacing24),
                        color = AppTheme.colors.divider,
                    )
                }
            }

            // Spacer to push button to the bottom
            Spacer(modifier = Modifier.weight(1f))
            // Apply Filters Button
            CMSecondaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = SpacingScale.spacing8),
                text = display.buttonText,
                onClick = { onEvent(FilterAction.ConfirmFilters) }
            )
        }
    }
}
