package alertview

import accessibility2.mergeSemanticsWithClick
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.CollectionItemInfo
import androidx.compose.ui.semantics.collectionInfo
import androidx.compose.ui.semantics.collectionItemInfo
import androidx.compose.ui.semantics.semantics
import app.convenience2.ReservationAction
import app.convenience3.ConvenienceAlertBlockDisplay
import app.theme2.SpacingScale

/**
 * Displays a list of alerts.
 *
 * @param modifier Modifier to be applied to the composable.
 * @param display The data to be displayed.
 * @param onEvent The callback to be invoked when an action is taken.
 */
@Composable
fun ConvenienceAlertBlock(
    modifier: Modifier = Modifier,
    display: ConvenienceAlertBlockDisplay,
    onEvent: (ReservationAction) -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .mergeSemanticsWithClick(
                accessibilityData = display.accessibilityData,
            ) {
                // The list is announced as one column with a row per shown entry that has data.
                collectionInfo = CollectionInfo(display.items.count { it.show && it.data != null }, 1)
            },
        verticalArrangement = Arrangement.spacedBy(SpacingScale.spacing16),
        horizontalAlignment = Alignment.Start,
    ) {
        // Nothing is emitted when no item is shown, leaving the column empty while it still
        // carries the merged semantics.
        if (display.items.any { it.show }) {
            // Hidden items and items without data are dropped before indexing, so rowIndex counts
            // only what is drawn: with items [shown, hidden, shown] the two alerts get rows 0 and
            // 1.
            display.items.filter { it.show && it.data != null }.forEachIndexed { index, item ->
                ConvenienceAlert(
                    display = item,
                    onEvent = onEvent,
                    modifier = Modifier.semantics {
                        this.collectionItemInfo = CollectionItemInfo(
                            rowIndex = index,
                            rowSpan = 1,
                            columnIndex = 0,
                            columnSpan = 1,
                        )
                    },
                )
            }
        }
    }
}
