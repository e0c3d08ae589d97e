/*
 * Renders each file attachment in its own column: a message bubble captioned with the file name
 * and holding a preview built from the file's Uri, followed by a text entry when text is
 * non-empty. Clicks on the bubble go to onClick, and the text entry receives onLongClick as its
 * click handler.
 */
package app.telletix.entry

import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import app.attachment.AttachmentPreview
import app.attachment.MessageBubble
import app.attachment.defaultInboundColors
import app.form.theme.Spacing.SurfaceSizes
import app.form.theme.Spacing.SurfaceSizes as Spacing

@Composable
fun AttachmentEntry(
    isOutbound: Boolean,
    isHighlighted: Boolean,
    attachments: List<FileAsset>,
    text: String?,
    onClick: () -> Unit,
    onLongClick: (() -> Unit)? = null,
) {
    // The mapped list keeps attachment order, so index from forEachIndexed also picks the matching
    // name from attachments.
    attachments.map {
        val mimeType = it.mimeType
        // A null file gives a null Uri, and the preview is then handed a null model.
        Pair(mimeType, it.file?.let(Uri::fromFile))
    }.forEachIndexed { index, (mimeType, uri) ->
        Column {
            val inboundColors = defaultInboundColors()
            MessageBubble(
                isOutbound = isOutbound,
                colors = inboundColors,
                contentPadding = PaddingValues(SurfaceSizes.bubblePadding),
                textMessage = attachments[index].name,
                onClick = onClick,
                isHighlighted = isHighlighted,
            ) {
                AttachmentPreview(
                    modifier = Modifier.sizeIn(Spacing.lg, Spacing.md, Spacing.xl, Spacing.xl),
                    model = uri,
                )
            }
            // The message text is shown below each attachment bubble.
            if (!text.isNullOrEmpty()) {
                // With three attachments the same text is rendered three times.
                TextEntry(
                    isOutbound = isOutbound,
                    isSelected = isHighlighted,
                    text = text,
                    onClick = onLongClick
                )
            }
        }
    }
}
