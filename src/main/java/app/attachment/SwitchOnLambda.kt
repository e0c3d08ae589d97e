/*
 * Draws the outbound counterpart of SwitchOffLambda: the same xl width and sm height, differing
 * only in isOutbound.
 */
package app.attachment

import androidx.compose.runtime.Composable
import app.form.theme.Spacing

/**
 * Body of [MessageBubbleLambdas.switchOn]: a visible placeholder.
 */
@Composable
internal fun SwitchOnLambda() {
    MessageBubblePlaceholder(
        isOutbound = true, width = Spacing.SurfaceSizes.xl.value,
        height = Spacing.SurfaceSizes.sm.value,
    )
}
