/*
 * Shows a horizontally scrolling row of attachment previews, each with a button that reports its
 * list index to the caller for removal. The caller owns the list; this composable keeps only the
 * scroll state and a flag that the remove button sets. The size-keyed effect reads that flag to
 * decide whether to scroll back to the start.
 */
package telletix.input

import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Card
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.attachment.AttachmentPreview
import app.conversation.ext.scrollToTop
import app.form.theme.Spacing.PaddingTokens
import app.form.theme.Spacing.SurfaceSizes
import app.resources.R

@Composable
fun InputFieldAttachments(
    attachments: List<Uri>,
    onIndexRemoved: (Int) -> Unit
) {

    val listState = rememberLazyListState()
    // Starts true, so the effect also scrolls to the top on first composition; a remove click sets
    // it false just before the caller shrinks the list.
    var isVisible by remember { mutableStateOf(true) }
    // Scroll back to the start whenever the number of attachments changes, unless the change came from a removal
    LaunchedEffect(attachments.size) {
        if (isVisible) {
            listState.scrollToTop()
        }
        // Reset after each size change, so the next addition scrolls to the top again.
        isVisible = true
    }

    LazyRow(
        modifier = Modifier.padding(
            horizontal = PaddingTokens.xLarge,
            vertical = PaddingTokens.small
        ),
        state = listState
    ) {
        // Items are identified by position, so the index passed to onIndexRemoved is the item's
        // place in the list as it is currently composed.
        items(count = attachments.size) { index ->
            val uri = attachments[index]
            Box(
                modifier = Modifier
                    .padding(0.dp)
                    .sizeIn(maxHeight = SurfaceSizes.lg),
                contentAlignment = Alignment.TopStart
            ) {

                Card(
                    modifier = Modifier.padding(
                        end = PaddingTokens.xLarge,
                        top = PaddingTokens.xLarge,
                        bottom = PaddingTokens.medium
                    )
                ) {
                    AttachmentPreview(
                        model = uri,
                        contentScale = ContentScale.Fit,
                        contentDescription = stringResource(id = R.string.attachment_image_description),
                    )
                }

                // Drawn after the Card inside the Box, so it stacks above the preview at the
                // top-start corner, where the card's top padding leaves room.
                IconButton(
                    onClick = {
                        isVisible = false
                        onIndexRemoved(index)
                    },
                    content = InputFieldAttachmentsComposables.attachmentsContent
                )
            }
        }
    }
}
