/*
 * Renders a centered system message: a main line and an optional second line, stacked with medium
 * spacing inside a padded, full-width column, followed by a MessageSpacer. Both lines go through
 * the private SystemText helper, so they share color, centering and typography.
 */
package app.telletix.entry

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.form.theme.Spacing
import app.form.theme.branding
import androidx.compose.material3.MaterialTheme as Material3Theme
import app.media.MessageSpacer

@Composable
fun SystemMessageTextEntry(text: String, subtext: String? = null) {
    // The outer column keeps the spacer below the padded text block, so the padding does not apply
    // to it.
    Column(modifier = Modifier.fillMaxWidth()) {
        Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        vertical = Spacing.PaddingTokens.medium,
                        horizontal = Spacing.PaddingTokens.xLarge,
                    ),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(Spacing.PaddingTokens.medium, Alignment.CenterVertically),
        ) {
            SystemText(text = text)

            // A null subtext draws only one line; an empty string still adds a second, blank Text.
            if (subtext != null) {
                SystemText(text = subtext)
            }
        }
        MessageSpacer()
    }
}

@Composable
private fun SystemText(text: String) {
    Text(
            text,
            color = Material3Theme.branding.colors.systemMessageText.copy(alpha = 1f),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body1,
    )
}
