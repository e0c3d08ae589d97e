/*
 * Stacks a vertical list of links spaced by SpacingScale.linkSpacing, passing each one the shared
 * event callback, loading flag and enabled flag.
 */
package alertview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.convenience2.ConvenienceData
import app.convenience2.ReservationAction
import app.convenience3.ConvenienceLinkBlockDisplay
import app.theme2.SpacingScale

/**
 * Unlike the hotel block, this keeps an empty full-width column when data is missing.
 */
@Composable
fun ConvenienceLinkBlock(
    display: ConvenienceData<ConvenienceLinkBlockDisplay>,
    onEvent: (ReservationAction) -> Unit,
    enabled: Boolean
) {
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(SpacingScale.linkSpacing), horizontalAlignment = Alignment.Start) {
        // Null data or null links give no children, and the links keep their list order.
        display.data?.links?.forEach { link ->
            ConvenienceLink(link, onEvent, display.isLoading, enabled)
        }
    }
}
