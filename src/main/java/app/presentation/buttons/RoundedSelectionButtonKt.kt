/*
 * Draws a pill-shaped selection button. When selected it has a filled primary background,
 * onPrimary text and no border. When unselected it uses the default outlined colours with a 1dp
 * primary outline and primary text.
 */
package app.presentation.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme2.AppTheme
import app.theme2.SpacingScale

@Composable
fun RoundedSelectionButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
    selected: Boolean
) {
    // A 1dp default minimum set here wins over the button's own larger default minimum, so the
    // button can shrink to fit its text and padding.
    val sizedModifier = modifier.defaultMinSize(1.dp, 1.dp)
    // Only an unselected button shows an outline
    val unselectedBorder = if (!selected) BorderStroke(1.dp, AppTheme.colors.primary) else null
    OutlinedButton(
        onClick = onClick,
        modifier = sizedModifier,
        shape = RoundedCornerShape(50),
        colors = if (selected) ButtonDefaults.buttonColors(AppTheme.colors.primary) else ButtonDefaults.outlinedButtonColors(),
        border = unselectedBorder,
        contentPadding = PaddingValues(
            start = SpacingScale.spacing8,
            top = 6.dp,
            end = SpacingScale.spacing8,
            bottom = SpacingScale.spacing4
        )
    ) {
        // The text colour is set explicitly so it contrasts with either the filled background or
        // the outlined one.
        val color = if (selected) AppTheme.colors.onPrimary else AppTheme.colors.primary
        Text(
            text = text,
            color = color,
            style = AppTheme.typography.button,
        )
    }
}
