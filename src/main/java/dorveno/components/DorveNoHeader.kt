package dorveno.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.dorveno.mapToString
import app.form.theme.Spacing
import app.form.theme.branding
import mivovan.ViewMode

/**
 * The title above the pre-chat form's fields, worded for the mode the form is opened in.
 */
@Composable
fun DorveNoHeader(viewMode: ViewMode) {
    Text(
        text = viewMode.mapToString(),
        modifier = Modifier.padding(bottom = Spacing.PaddingTokens.xLarge),
        color = MaterialTheme.branding.colors.title,
        style = MaterialTheme.typography.titleMedium,
    )
}
