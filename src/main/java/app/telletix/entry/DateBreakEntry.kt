/*
 * Draws a page break that holds the entry's time, optionally preceded by caller-supplied content
 * and a localized label. The time comes from TimeFormatter: formatTimestamp when showDate is true,
 * otherwise formatTime.
 */
package app.telletix.entry

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R
import app.attachment.PageBreak
import app.form.theme.branding
import chat.feed.TimeFormatter

@Composable
fun DateBreakEntry(timestamp: Long, showDate: Boolean = true, prefix: @Composable (() -> Unit)? = null) {
    PageBreak {
        // The label is drawn only when a prefix is given, directly after it. Both texts use the
        // subtle text colour at full opacity.
        if (prefix != null) {
            prefix()
            Text(
                text = stringResource(id = R.string.date_break_prefix_label),
                color = MaterialTheme.branding.baseColors.subtleText.copy(alpha = 1f),
                style = MaterialTheme.typography.labelSmall,
            )
        }
        Text(
            text = if (showDate) TimeFormatter.formatTimestamp(timestamp = timestamp) else TimeFormatter.formatTime(timestamp = timestamp),
            color = MaterialTheme.branding.baseColors.subtleText.copy(alpha = 1f),
            style = MaterialTheme.typography.labelSmall,
        )
    }
}
