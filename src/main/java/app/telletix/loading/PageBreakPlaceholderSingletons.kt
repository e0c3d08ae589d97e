/*
 * Keeps the page-break loading placeholder's @Composable lambdas as single instances in an object.
 * One draws a shimmering rounded bar inside a row. The other calls
 * PageBreakPlaceholder.drawPageBreakPlaceholder with no receiver.
 */
package app.telletix.loading

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import animation.effects.shimmerBackground
import app.form.theme.Spacing
import androidx.compose.material3.MaterialTheme
import app.form.theme.branding

internal object PageBreakPlaceholderSingletons {
    /**
     * The RowScope receiver means this can only be passed to a Row content slot. The bar is
     * Spacing.SurfaceSizes.lg wide and xs tall, padded vertically by small, with md rounded
     * corners and a shimmer in the branding colour.
     */
    val pageBreakLambda1: @Composable RowScope.() -> Unit = {
        Spacer(
            modifier = Modifier
                .padding(
                    vertical = Spacing.PaddingTokens.small
                )
                .size(
                    width = Spacing.SurfaceSizes.lg,
                    height = Spacing.SurfaceSizes.xs
                )
                .shimmerBackground(
                    shape = RoundedCornerShape(Spacing.RadiusTokens.md),
                    color = MaterialTheme.branding.colors.shimmer
                )
        )
    }

    val pageBreakLambda2: @Composable () -> Unit = {
        PageBreakPlaceholder.drawPageBreakPlaceholder()
    }
}
