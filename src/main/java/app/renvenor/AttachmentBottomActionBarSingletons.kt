/*
 * Prebuilt composable lambdas for the attachment action bar: three draw branded icons with
 * localized descriptions for jump-to, download and share, and one wraps the download icon in an
 * IconButton. Holding them in an object lets callers reuse the same lambda instances.
 */
package app.renvenor

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.form.theme.SMIIcons
import app.form.theme.branding
import app.resources.R

object AttachmentBottomActionBarSingletons {
    val lambda1: @Composable () -> Unit =
        @Composable {
            Icon(SMIIcons.JumpTo, stringResource(R.string.attachment_jump_to), tint = MaterialTheme.branding.colors.iconTint)
        }

    val lambda2: @Composable () -> Unit =
        @Composable {
            Icon(SMIIcons.Download, stringResource(R.string.attachment_download), tint = MaterialTheme.branding.colors.iconTint)
        }

    /**
     * Runs as an extension on PermissionGateScope, so a click calls that scope's
     * requestPermissions instead of downloading directly; its content reuses lambda2, so the
     * download icon is defined once.
     */
    val lambda3: @Composable PermissionGateScope.() -> Unit =
        @Composable {
            IconButton(onClick = { requestPermissions() }, content = lambda2)
        }

    val lambda4: @Composable () -> Unit =
        @Composable {
            Icon(SMIIcons.Share, stringResource(R.string.attachment_share), tint = MaterialTheme.branding.colors.iconTint)
        }
}
