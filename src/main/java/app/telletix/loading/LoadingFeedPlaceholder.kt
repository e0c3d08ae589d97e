package app.telletix.loading

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import telletix.input.TelleTixInputBarPlaceholder
import app.form.theme.Spacing
import app.form.theme.Spacing.SurfaceSizes
import app.form.theme.branding

/**
 * Loading state placeholder for TelleTix.
 * 
 * Displays skeleton messages while content is loading.
 */
object LoadingFeedPlaceholder {
    /**
     * Shows skeleton loading state for TelleTix with multiple placeholder messages:
     * a page break at the top, message entries of varying heights, and an empty
     * input bar placeholder.
     */
    @Composable
    fun drawLoadingFeedPlaceholder(){
        // The message area comes first and the input bar last, so the bar sits below the skeleton
        // messages.
        Column(
            modifier = Modifier,
            horizontalAlignment = Alignment.Start
        ) {
            // weight(1f) gives this column the height left after the input bar, keeping the bar at
            // the bottom. Background is applied before padding, so the feed colour also fills the
            // padded margin.
            Column(
                modifier = Modifier
                    .background(MaterialTheme.branding.colors.feedBackground)
                    .fillMaxWidth()
                    .padding(Spacing.feedSpacing)
                    .weight(1f),
                verticalArrangement = Arrangement.spacedBy(Spacing.feedSpacing),
                horizontalAlignment = Alignment.Start
            ) {
                // PageBreakDivider placeholder at the top
                PageBreakPlaceholder.drawPageBreakPlaceholder()

                // Message placeholder with avatar
                TelleTixPlaceholders.drawComposedEntryPlaceholder(
                    hasAvatar = true,
                    messageHeight = SurfaceSizes.md
                )

                // Message placeholder without avatar (short)
                TelleTixPlaceholders.drawComposedEntryPlaceholder(
                    hasAvatar = false,
                    messageHeight = SurfaceSizes.sm
                )

                // Another message with avatar
                TelleTixPlaceholders.drawComposedEntryPlaceholder(
                    hasAvatar = true,
                    messageHeight = SurfaceSizes.md
                )
            }

            // Empty TelleTixInputBar placeholder at the bottom
            TelleTixInputBarPlaceholder()
        }
    }
}
