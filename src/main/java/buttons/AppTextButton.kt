/*
 * Wraps a Material 3 TextButton around one Text in the theme's body style; color tints only the
 * label and defaults to the theme accent, while modifier goes to the button.
 */
package buttons

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.theme2.AppTheme

/** A borderless button that is only its label, in [color]. */
@Composable
fun AppTextButton(
    onClick: () -> Unit,
    text: String,
    modifier: Modifier = Modifier,
    color: Color = AppTheme.colors.accent,
) {
    TextButton(onClick = onClick, modifier = modifier) {
        Text(text = text, color = color, style = AppTheme.typography.body)
    }
}
