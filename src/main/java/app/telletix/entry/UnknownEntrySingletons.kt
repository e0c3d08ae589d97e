/*
 * Provides a placeholder composable for unknown entries: a full-width, surface-coloured box
 * centring a themed error icon with a localized description. It also holds two previews that call
 * UnknownEntry with each value of inbound.
 */
package app.telletix.entry

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R
import app.form.theme.SMIIcons
import app.form.theme.Spacing.PaddingTokens as SpacingTokens
import app.form.theme.branding

internal object UnknownEntrySingletons {

    val unknownEntryContent: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .background(MaterialTheme.branding.baseColors.surface)
                .fillMaxWidth(),
            contentAlignment = Alignment.Center,
        ) {
            // The box has no fixed height, so the icon plus its large padding on all sides sets
            // its height. The content description gives accessibility services text for the icon.
            Icon(
                painter = SMIIcons.Error,
                contentDescription = stringResource(id = R.string.unknown_entry_description),
                modifier = Modifier.padding(all = SpacingTokens.large),
                tint = MaterialTheme.branding.iconColors.defaultTint,
            )
        }
    }

    /**
     * Together with the preview below, this covers both the inbound and the outbound case.
     */
    val unknownEntryPreviewTrue: @Composable () -> Unit = {
        UnknownEntry(inbound = true)
    }

    val unknownEntryPreviewFalse: @Composable () -> Unit = {
        UnknownEntry(inbound = false)
    }
}
