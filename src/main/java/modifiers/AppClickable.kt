/*
 * Makes a composable clickable, with a ripple taken from the theme's indication or with no visual
 * feedback.
 */
package modifiers

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/** A click with the theme's ripple, or with none when [showRipple] is false. */
fun Modifier.appClickable(
    showRipple: Boolean = true,
    enabled: Boolean = true,
    onClick: () -> Unit,
): Modifier = composed {
    // composed lets remember run for each element, so each use keeps its own interaction source
    // across recompositions.
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = if (showRipple) LocalIndication.current else null,
        enabled = enabled,
        onClick = onClick,
    )
}
