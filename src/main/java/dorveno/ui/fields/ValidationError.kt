package dorveno.ui.fields

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.form.theme.branding

/**
 * A pre-chat field's error message under the field, shown only when [isError] is set.
 */
@Composable
fun validationError(isError: Boolean, message: String) {
    if (isError) {
        Text(
            text = message,
            color = MaterialTheme.branding.dorvenoBranding.dorvenoError,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}
