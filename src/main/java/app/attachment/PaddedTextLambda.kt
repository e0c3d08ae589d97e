/*
 * Shows the serverText string resource, inset on the left and right by the small padding token.
 */
package app.attachment

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import resources.R
import app.form.theme.Spacing

/**
 * Body of [MessageBubbleLambdas.paddedText]: a string resource with horizontal padding.
 */
@Composable
internal fun PaddedTextLambda() {
    val padding = Spacing.PaddingTokens.small
    // stringResource resolves against the current configuration, so the text follows the device
    // language.
    Text(
        stringResource(R.string.serverText),
        Modifier.padding(horizontal = padding),
    )
}
