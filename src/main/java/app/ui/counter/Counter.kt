/*
 * Draws a row with a minus button, the current count and a plus button, all in the bold body
 * style. Taps go straight to the caller's callbacks, and the composable keeps no state of its own.
 */
package app.ui.counter

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme2.AppTheme
import app.theme2.SpacingScale

/**
 * A number between a minus and a plus button. The plus button is disabled unless [canIncrease];
 * the caller keeps the count and its lower bound.
 */
@Composable
fun Counter(
    count: Int,
    onDecrease: () -> Unit,
    onIncrease: () -> Unit,
    canIncrease: Boolean,
    modifier: Modifier = Modifier,
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // The minus button is never disabled, so the caller must ignore or bound decreases itself.
        TextButton(onClick = onDecrease) {
            Text(text = "-", style = AppTheme.typography.bodyBold, color = AppTheme.colors.textPrimary)
        }
        Text(
            text = count.toString(),
            modifier = Modifier.padding(horizontal = SpacingScale.spacing8),
            style = AppTheme.typography.bodyBold,
            color = AppTheme.colors.textPrimary,
        )
        TextButton(onClick = onIncrease, enabled = canIncrease) {
            // An explicit colour overrides the button's own disabled tint, so the label switches
            // to the disabled colour by hand, following canIncrease.
            Text(
                text = "+",
                style = AppTheme.typography.bodyBold,
                color = if (canIncrease) AppTheme.colors.textPrimary else AppTheme.colors.disabled,
            )
        }
    }
}
