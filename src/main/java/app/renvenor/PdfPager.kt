/*
 * Shows a PDF file as a vertical pager of pages, each rendered into a drawable and shown in a
 * zoomable viewport. The renderer is opened once per context and file, shared by every page, and
 * closed when it leaves composition. Zoom reports from a page decide whether the pager may scroll.
 */
package app.renvenor

import android.graphics.drawable.Drawable
import android.graphics.pdf.PdfRenderer
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.conversation.ext.openPdfRenderer
import app.conversation.ext.renderPdfPage
import java.io.File

@Composable
fun PdfPager(
    file: File,
    onZoomChanged: (scale: Float) -> Unit,
    onClick: () -> Unit,
    contentDescription: String? = null,
) {
    val context = LocalContext.current
    // Starts true so paging works before any page reports a zoom.
    val isFullZoom = remember { mutableStateOf(true) }

    // The result can be null, and then nothing is shown at all.
    val pdfRenderer = remember(context, file) { context.openPdfRenderer(file) }
    // Keyed on the renderer, so a new context or file disposes the previous renderer.
    DisposableEffect(pdfRenderer) {
        onDispose { pdfRenderer?.close() }
    }

    pdfRenderer?.let { renderer ->
        val pagerState = rememberPagerState { renderer.pageCount }
        // Paging is only allowed while the current page is not zoomed in
        VerticalPager(
            state = pagerState,
            userScrollEnabled = isFullZoom.value,
        ) { index ->
            val onZoom = remember(isFullZoom, onZoomChanged) {
                { zoom: Float ->
                    isFullZoom.value = zoom == 1f
                    // Local state is updated first: a zoom of 2f disables paging until the page
                    // reports exactly 1f again.
                    onZoomChanged(zoom)
                }
            }

            PdfPage(
                renderer = renderer,
                pageIndex = index,
                onZoomChanged = onZoom,
                onClick = onClick,
                contentDescription = contentDescription,
            )
        }
    }
}

@Composable
private fun PdfPage(
    renderer: PdfRenderer,
    pageIndex: Int,
    onZoomChanged: (scale: Float) -> Unit,
    onClick: () -> Unit,
    contentDescription: String? = null,
) {
    val context = LocalContext.current
    val drawable = remember { mutableStateOf<Drawable?>(null) }
    // Keyed on Unit, so each page renders once, and the page stays empty while the drawable is
    // null.
    LaunchedEffect(Unit) {
        drawable.value = context.renderPdfPage(renderer, pageIndex)
    }
    drawable.value?.let { documentDrawable ->
        AttachmentViewport(
            drawable = documentDrawable,
            onZoomChanged = onZoomChanged,
            onClick = onClick,
            contentDescription = contentDescription,
        )
    }
}
