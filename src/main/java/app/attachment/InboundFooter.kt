package app.attachment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import app.form.theme.Spacing.PaddingTokens
import app.form.theme.branding
import app.ui.R
import chat.feed.TimeFormatter

/**
 * The inbound Footer composition that renders the name, a separator and the time of an inbound entry in a row.
 *
 * @param name The name to render.
 * @param timestamp The time of the entry, formatted for display.
 */
@Composable
fun InboundFooter(
    name: String,
    timestamp: Long,
) {
    // Merging descendants makes accessibility services read the name, separator and time as one
    // node instead of three separate texts.
    Row(
        modifier =
            Modifier
                .semantics(mergeDescendants = true) {},
        horizontalArrangement = Arrangement.spacedBy(PaddingTokens.small, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        FooterText(text = name)

        // The separator sits between the name and the time, so the order of these three texts is
        // also the reading order.
        FooterText(text = stringResource(R.string.footer))

        FooterText(text = TimeFormatter.formatTime(timestamp))
    }
}

/**
 * Renders a single text of the inbound Footer.
 *
 * @param text The text to render.
 */
@Composable
private fun FooterText(text: String) {
    Text(
        text = text,
        color = MaterialTheme.branding.text.secondary,
        style = MaterialTheme.typography.labelSmall,
    )
}
