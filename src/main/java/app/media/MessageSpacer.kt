package app.media

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.form.theme.Spacing

/**
 * The gap below an entry of the chat feed.
 */
@Composable
fun MessageSpacer() {
    Spacer(modifier = Modifier.height(Spacing.PaddingTokens.medium))
}
