/*
 * Copies shared content and camera targets into a private app folder, hands out FileProvider URIs
 * for those files, and renders single PDF pages as drawables. Files are named with a random UUID
 * plus a millisecond timestamp, so repeated calls do not overwrite each other. The PDF path runs
 * from openPdfRenderer to renderPdfPage on a blank bitmap scaled by toPixels, with
 * renderPdfPageFromFile closing the renderer afterwards. Every PDF helper returns null on any
 * exception instead of throwing.
 */
package app.conversation.ext

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.withContext

private val bitmapConfig = Bitmap.Config.ARGB_8888

internal fun generateFileName(): String = createUniqueName()

/**
 * mkdir creates a single level under filesDir; its result is ignored because it reports false when
 * the folder already exists.
 */
private fun Context.getOrCreateDirectory(dir: String = "smi") = File(filesDir, dir).apply { mkdir() }

/**
 * Only a path and its URI are produced here; the file itself is not created, so the receiver of
 * the URI must write into it.
 */
internal suspend fun Context.createNewPhotoUri(): Uri = withContext(IO) {
    val directory = getOrCreateDirectory()
    val photoName = generateFileName()
    val file = File(directory, "$photoName.jpg")
    applicationContext.getUriForFile(file)
}

/**
 * Reads the whole stream into memory, then writes it into the private folder, using the extension
 * that matches the resolver's MIME type.
 */
internal suspend fun Context.toFile(uri: Uri) = withContext(IO) {
    val directory = getOrCreateDirectory()
    val fileName = "${generateFileName()}".format(System.currentTimeMillis())
    val contentResolver = applicationContext.contentResolver
    val mimeType = getMimeType(uri)
    val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
    val file = File(directory, "$fileName.$extension")
    val inputStream = contentResolver.openInputStream(uri)
    inputStream?.buffered().use { input ->
        FileOutputStream(file).use { fileOutputStream ->
            fileOutputStream.write(input?.readBytes())
        }
    }
    inputStream?.close()
    file
}

/**
 * The UUID supplies uniqueness and the timestamp keeps names roughly ordered; both are joined with
 * hyphens.
 */
private fun createUniqueName(): String {
    val uuid = UUID.randomUUID()
    val timeStamp = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.getDefault())
        .format(Date().time)

    return "$uuid-$timeStamp"
}

/**
 * FileProvider throws unless this authority matches a provider declared in the manifest whose
 * paths cover the file.
 */
internal fun Context.getUriForFile(file: File): Uri = FileProvider.getUriForFile(
    this,
    "$packageName.com.salesforce.android.smi.ui",
    file
)

internal fun Context.getMimeType(uri: Uri) = applicationContext.contentResolver.getType(uri)

/**
 * Paints white first, so page areas the PDF leaves unpainted show as white instead of transparent.
 */
private fun createBlankBitmap(width: Int, height: Int) =
    Bitmap.createBitmap(width, height, bitmapConfig).let {
        Canvas(it).apply {
            drawColor(Color.WHITE)
            drawBitmap(it, 0f, 0f, null)
        }
        it
    }

/**
 * If the renderer cannot be built, the descriptor is closed here because nothing else owns it yet.
 * On success the caller owns the renderer and must close it.
 */
internal fun Context.openPdfRenderer(file: File): PdfRenderer? = try {
    val descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
    try {
        PdfRenderer(descriptor)
    } catch (e: Exception) {
        descriptor.close()
        throw e
    }
} catch (e: Exception) {
    null
}

/**
 * PdfRenderer allows one open page at a time, so the page is closed before returning. An invalid
 * page number or render failure gives null.
 */
internal fun Context.renderPdfPage(renderer: PdfRenderer, pageNumber: Int): Drawable? = try {
    val rendererPage = renderer.openPage(pageNumber)
    val density = resources.displayMetrics.densityDpi
    val bitmap = createBlankBitmap(rendererPage.width.toPixels(density), rendererPage.height.toPixels(density))
    rendererPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
    rendererPage.close()
    BitmapDrawable(resources, bitmap)
} catch (e: Exception) {
    null
}

/**
 * The renderer is closed in finally, even on failure; the returned drawable keeps its own bitmap.
 */
internal fun Context.renderPdfPageFromFile(file: File, pageNumber: Int): Drawable? =
    openPdfRenderer(file)?.let {
        try {
            renderPdfPage(it, pageNumber)
        } finally {
            it.close()
        }
    }

// assumes DPI is 72
private fun Int.toPixels(densityDpi: Int, scaleFactor: Float = 0.4f): Int {
    // Integer division runs before scaling: density 420 and width 612 give 420*612/72 = 3570, then
    // 3570*0.4 = 1428 pixels.
    return ((densityDpi * this / 72) * scaleFactor).toInt()
}
