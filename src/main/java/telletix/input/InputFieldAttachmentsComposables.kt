/*
 * Holds two ready-made composable lambdas for the attachments field. The first draws a
 * theme-styled remove icon, and the second renders InputFieldAttachments with sample data.
 */
package telletix.input

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R
import app.form.theme.SMIIcons
import app.form.theme.Spacing
import app.form.theme.smiColors

object InputFieldAttachmentsComposables {
    /**
     * Background is applied before padding, so the filled circle spans the padded area and the
     * icon sits inset within it.
     */
    val attachmentsContent: @Composable () -> Unit = {
        Icon(
            painter = SMIIcons.Cancel,
            contentDescription = stringResource(R.string.remove_attachment),
            modifier = Modifier
                .background(MaterialTheme.smiColors.attachments.iconBackground, CircleShape)
                .padding(Spacing.AttachmentTokens.iconPadding),
            tint = MaterialTheme.smiColors.attachments.iconTint
        )
    }

    /**
     * Both URIs are placeholders and onIndexRemoved does nothing, so tapping remove leaves both
     * items shown.
     */
    val previewContent: @Composable () -> Unit = {
        InputFieldAttachments(attachments = listOf(Uri.parse("content://temp1"),
            Uri.parse("content://temp2")),
            onIndexRemoved = {})
    }
}
