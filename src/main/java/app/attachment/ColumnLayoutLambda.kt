/*
 * Builds the same error-icon box as ColumnLayoutAltLambda; TrailingFieldLambda reaches it through
 * MessageBubbleLambdas.columnLayout and passes it as the header of its outbound bubble.
 */
package app.attachment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.form.theme.SMIIcons
import app.form.theme.branding
import app.form.theme.Spacing

/**
 * Body of [MessageBubbleLambdas.columnLayout]: an icon inside a padded, colored box.
 */
@Composable
internal fun ColumnLayoutLambda() {
    // Modifier order matters: moving padding before background would leave the padding uncolored.
    Box(
        modifier = Modifier
            .background(MaterialTheme.branding.icon.errorBackground)
            .padding(Spacing.PaddingTokens.large)
            .wrapContentSize(),
        contentAlignment = Alignment.Center,
    ) {
        // A null content description marks the icon as decorative.
        Icon(
            SMIIcons.Error,
            null,
        )
    }
}
