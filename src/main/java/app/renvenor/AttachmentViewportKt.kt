/*
 * Shows an attachment, given either as a Drawable or a File, in a full-size centered box and
 * passes it to AttachmentPreview with zoom and pan enabled and base scaling off. The box measures
 * its incoming constraints so the preview can receive the available space as its container size.
 * Transform callbacks are narrowed so that callers only get the zoom value.
 */
package app.renvenor

import android.graphics.drawable.Drawable
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntSize
import app.attachment.AttachmentPreview
import java.io.File

@Composable
private fun AttachmentPreviewContainer(modifier: Modifier = Modifier, content: @Composable BoxWithConstraintsScope.() -> Unit) {
    // The positional false is propagateMinConstraints, so children are not forced up to the box's
    // minimum size.
    BoxWithConstraints(
        modifier.fillMaxSize(),
        Alignment.Center,
        false,
        content,
    )
}

@Composable
fun AttachmentViewport(
    modifier: Modifier = Modifier,
    drawable: Drawable,
    onZoomChanged: (zoom: Float) -> Unit,
    onClick: () -> Unit,
    contentDescription: String? = null,
) {
    AttachmentPreviewContainer(modifier) {
        // constraints comes from BoxWithConstraintsScope, so maxWidth and maxHeight are pixel
        // values, not Dp.
        AttachmentPreview(
            model = drawable,
            contentDescription = contentDescription,
            zoomable = true,
            baseScalable = false,
            pannable = true,
            containerSize = IntSize(constraints.maxWidth, (constraints.maxHeight)),
            onTransform = { zoom, _, _ -> onZoomChanged(zoom) },
            onClick = onClick,
        )
    }
}

@Composable
fun AttachmentViewport(
    modifier : Modifier = Modifier,
    file: File,
    onZoomChanged: (zoom: Float) -> Unit,
    onClick: () -> Unit,
    contentDescription: String? = null,
) {
    AttachmentPreviewContainer(modifier) {
        // Identical to the Drawable overload except that the File itself is the model, leaving
        // loading to AttachmentPreview.
        AttachmentPreview(
            model = file,
            contentDescription = contentDescription,
            zoomable = true,
            baseScalable = false,
            pannable = true,
            containerSize = IntSize(constraints.maxWidth, (constraints.maxHeight)),
            onTransform = { zoom, _, _ -> onZoomChanged(zoom) },
            onClick = onClick,
        )
    }
}
