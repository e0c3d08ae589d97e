/*
 * Draws one pill-shaped, clickable label whose fill and text colors animate between the selected
 * and unselected states. Press handling, the loading placeholder, the background and the padding
 * are chained onto the caller's modifier in that order, so the placeholder and the fill share one
 * rounded shape.
 */
package app.chip

import accessibility.AccessibilityData
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.material3.Text
import app.theme2.AppTheme
import app.theme2.SpacingScale
import app.loading.placeholder
import app.compose.animation.buttonPressWithDefaults

object Chip {
    @Composable
    fun render(
        modifier: Modifier = Modifier,
        onClick: () -> Unit,
        text: String,
        selected: Boolean = false,
        enabled: Boolean = true,
        placeholderVisible: Boolean = false,
        accessibilityData: AccessibilityData? = null,
    ) {
        // A selected chip fills with the selected background, while an unselected chip is
        // transparent; the change animates instead of jumping.
        val bg = animateColorAsState(
            targetValue = if (selected) AppTheme.colors.selectedBackground else Color.Transparent,
            label = "Chip background color"
        )
        // Unselected text uses the selected background color, so fill and text color swap roles
        // when selection toggles.
        val txt = animateColorAsState(
            targetValue = if (selected) AppTheme.colors.selectedText else AppTheme.colors.selectedBackground,
            label = "Text color"
        )
        // An Int argument means percent, so 100 rounds the corners fully and gives a pill at any
        // size.
        val shape = RoundedCornerShape(100)

        // Padding comes after the background, so the fill also covers the padded area around the
        // text.
        Box(
            modifier = modifier
                .buttonPressWithDefaults(
                    enabled,
                    accessibilityAction = accessibilityData?.action,
                    onClick = onClick
                )
                .placeholder(
                    visible = placeholderVisible,
                    shape = shape
                )
                .background(bg.value, shape)
                .padding(horizontal = SpacingScale.spacing16, vertical = SpacingScale.spacing8),
            contentAlignment = Alignment.Center
        ) {
            Text(text = text, style = AppTheme.typography.label, color = txt.value)
        }
    }
}
