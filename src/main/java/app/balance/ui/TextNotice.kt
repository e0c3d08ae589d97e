/*
 * Draws a notice from app.notice.TextNotice as a row in the theme's body styles.
 */
package app.balance.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme2.AppTheme
import app.theme2.SpacingScale
import app.notice.TextNotice as TextNoticeDisplay

/**
 * A notice line: its emoji, then the optional title above the text.
 */
@Composable
fun TextNotice(notice: TextNoticeDisplay, modifier: Modifier = Modifier) {
    Row(modifier) {
        Text(notice.emoji, style = AppTheme.typography.body)
        // The column is inset by spacing8 from the emoji, so the title and the text line up with
        // each other rather than with the emoji.
        Column(Modifier.padding(start = SpacingScale.spacing8)) {
            // With no title, only the text line is drawn and no space is kept for the title.
            notice.title?.let {
                Text(it, color = AppTheme.colors.textPrimary, style = AppTheme.typography.bodyBold)
            }
            Text(notice.text, color = AppTheme.colors.textPrimary, style = AppTheme.typography.body)
        }
    }
}
