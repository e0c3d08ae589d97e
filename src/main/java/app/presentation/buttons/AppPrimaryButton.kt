package app.presentation.buttons

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * The filled [PrimaryButton] under the name its callers use. While it is disabled a tap still
 * reaches [onDisabledClick] (a disabled button takes no click of its own), so that a screen can
 * react to a tap on a button that is not ready yet.
 */
@Composable
fun AppPrimaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    onDisabledClick: () -> Unit = {},
    enabled: Boolean = true,
) {
    Box(modifier = modifier) {
        PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            label = text,
            onClick = onClick,
            enabled = enabled,
        )
        if (!enabled) {
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onDisabledClick,
                    )
            )
        }
    }
}
