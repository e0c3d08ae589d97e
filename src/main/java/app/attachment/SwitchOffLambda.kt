/*
 * Draws an inbound placeholder bubble, with its width from the xl surface size and its height from
 * sm.
 */
package app.attachment

import androidx.compose.runtime.Composable
import app.form.theme.Spacing

@Composable
internal fun SwitchOffLambda() {
    MessageBubblePlaceholder(
        isOutbound = false, width = Spacing.SurfaceSizes.xl.value,
        height = Spacing.SurfaceSizes.sm.value,
    )
}
