package app.attachment

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import resources.R
import app.form.theme.Spacing

/**
 * Body of [MessageBubbleLambdas.paddedText]: a string resource with horizontal padding.
 */
@Composable
internal fun PaddedTextLambda() {
    // Only horizontal padding is applied; top and bottom padding stay at zero.
    val padding = Spacing.PaddingTokens.small
    p1.b(
        c3.a(R.string.serverText),
        Modifier.padding(horizontal = padding),
    )
}
