/*
 * Draws an attachment viewer's bottom bar with three buttons: navigate to a destination for the
 * asset's entry, save the asset to the device, and share it. Saving goes through permissionGate.
 * That gate asks for WRITE_EXTERNAL_STORAGE only below API 29 and then calls saveToMediaStorage,
 * which passes images and PDFs to writeToStorage. From API 29 writeToStorage inserts a MediaStore
 * row; below that it writes into a public directory. Write errors are logged, rethrown and caught
 * by the save callback, which skips the success snackbar. Sharing turns the asset's file into a
 * content URI and opens an ACTION_SEND chooser.
 */
package app.renvenor

import android.Manifest
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.core.content.ContextCompat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import j11.R
import app.form.theme.Spacing.PaddingTokens
import app.form.theme.branding
import app.conversation.ext.getUriForFile
import app.navigation4.NavigationDestination
import app.network7.ContextInitializer
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.util.logging.Level
import java.util.logging.Logger

/**
 * One logger is shared by every function here, so the save callback and writeToStorage both log a
 * failed save under the same name.
 */
private val logger = Logger.getLogger("RenveNorRoute")

@Composable
internal fun showBottomActionBar(
    asset: FileAsset?,
    onNavigate: (NavigationDestination) -> Unit,
    showSnackBar: (String) -> Unit,
) {
    val context = LocalContext.current

    Row(
        modifier =
        Modifier
            .background(MaterialTheme.branding.colors.actionBarBackground)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(PaddingTokens.huge, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The entry id is null when no asset is shown; the destination is still navigated to.
        IconButton(onClick = {
            onNavigate.invoke(NavigationDestination.TelleTix(asset?.entryId))
        }) {
            Icon(
                painter = painterResource(R.drawable.smi_2_ic_feeds),
                contentDescription = stringResource(R.string.smi_2_content_description_feed),
                tint = MaterialTheme.branding.colors.actionBarIcon,
            )
        }
        // Both strings are resolved here during composition because stringResource is composable
        // and cannot be called inside the click callbacks below.
        val noPermission = stringResource(R.string.smi_2_noMediaAccessError)
        val message = stringResource(R.string.smi_2_mediaSavedToast)

        // The save button is drawn inside the gate, and its click runs the gate's request action
        // instead of saving directly.
        permissionGate(
            permission =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // From API 29 the file is written through MediaStore, so no runtime permission is
                // asked for. A null permission starts isGranted as true, and a click goes straight
                // to onGranted.
                null
            } else {
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            },
            onDenied = { showSnackBar(noPermission) },
            onGranted = {
                try {
                    // A failed write reaches this catch after writeToStorage logs and rethrows it,
                    // so the snackbar is skipped. If the asset or its file is null, nothing is
                    // written but the saved message still shows.
                    asset?.let { saveToMediaStorage(context, it) }
                    showSnackBar(message)
                } catch (e: Exception) {
                    logger.log(Level.WARNING, "Save to media storage failed: ${e.message}")
                }
            },
        ) { permissions ->
            IconButton(onClick = permissions.requestPermissions) {
                Icon(
                    painter = painterResource(R.drawable.smi_2_ic_save_to_device_24px),
                    contentDescription = stringResource(R.string.smi_2_content_description_save),
                    tint = MaterialTheme.branding.colors.actionBarIcon,
                )
            }
        }
        // Clicking does nothing when there is no asset; shareFile also does nothing when the asset
        // has no file.
        IconButton(onClick = { asset?.let { shareFile(context, it) } }) {
            Icon(
                painter = painterResource(R.drawable.smi_2_ic_share),
                contentDescription = stringResource(R.string.smi_2_content_description_share),
                tint = MaterialTheme.branding.colors.actionBarIcon,
            )
        }
    }
}

/**
 * Wraps content with a permission check. content gets a scope whose action either launches the
 * system permission dialog or, for a null permission, reports the remembered state. Results go to
 * onGranted or onDenied.
 */
@Composable
internal fun permissionGate(
    permission: String?,
    onDenied: () -> Unit,
    onGranted: () -> Unit,
    content: @Composable (PermissionGateScope) -> Unit,
) {
    val context = LocalContext.current

    // The initial value is computed once per composition instance, because remember has no key.
    // For a null permission it is true.
    var isGranted by remember {
        mutableStateOf(
            permission?.let {
                ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
            } ?: true,
        )
    }

    // The launcher is kept across recompositions. Its callback stores the user's answer and calls
    // the matching handler, so every click with a non-null permission triggers a fresh request.
    val launcher =
        rememberLauncherForActivityResult(
            ActivityResultContracts.RequestPermission(),
        ) {
            isGranted = it
            if (it) onGranted.invoke() else onDenied.invoke()
        }

    val permissionScope =
        PermissionGateScope {
            // For a null permission nothing is launched and isGranted decides at once. Otherwise the
            // result arrives asynchronously and is handled in the launcher callback.
            if (permission != null) {
                launcher.launch(permission)
            } else {
                when {
                    isGranted -> onGranted.invoke()
                    !isGranted -> onDenied.invoke()
                }
            }
        }

    content(permissionScope)
}

/**
 * Saves images to DIRECTORY_PICTURES and PDFs to DIRECTORY_DOWNLOADS; other assets are only logged.
 * On 28 & below, write storage permission is required
 * On 29 and above, scoped storage is used
 */
private fun saveToMediaStorage(
    context: Context,
    fileAsset: FileAsset?,
) {
    // Only images and PDFs are written. Any other subtype, or a null asset, is only logged; a null
    // asset logs its id as null.
    when (fileAsset) {
        is FileAsset.ImageAsset -> {
            writeToStorage(context, fileAsset)
        }
        is FileAsset.PdfAsset -> {
            writeToStorage(context, fileAsset)
        }
        else -> {
            logger.log(Level.INFO, "Cannot save file with entryId: ${fileAsset?.id} to media storage")
        }
    }
}

/**
 * Copies the contents of the asset's file to the public storage directory for its media type;
 * images other than GIFs are re-encoded as JPEG
 */
private fun writeToStorage(
    context: Context,
    attachmentItem: FileAsset,
) {
    ContextInitializer.initialize(context)
    // An asset without a file writes nothing and throws nothing.
    attachmentItem.file?.let { fileObject ->
        val outputStream: OutputStream?

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val isImageAsset: Boolean = attachmentItem is FileAsset.ImageAsset
            // Images go to the Pictures directory through the Images collection, and everything
            // else goes to Downloads through the Downloads collection.
            val directoryName = if (isImageAsset) Environment.DIRECTORY_PICTURES else Environment.DIRECTORY_DOWNLOADS
            val contentUri: Uri =
                if (isImageAsset) {
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                } else {
                    MediaStore.Downloads.EXTERNAL_CONTENT_URI
                }

            val resolver: ContentResolver? = context.contentResolver
            val contentValues =
                ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, attachmentItem.name)
                    put(
                        MediaStore.MediaColumns.MIME_TYPE,
                        if (attachmentItem is FileAsset.ImageAsset && !attachmentItem.isGif) "image/jpeg" else attachmentItem.mimeType,
                    )
                    put(MediaStore.MediaColumns.RELATIVE_PATH, directoryName)
                }
            // If insert returns null, outputStream stays null and the writes below are skipped
            // without an exception.
            val uriImage: Uri? = resolver?.insert(contentUri, contentValues)
            outputStream = uriImage?.let { resolver?.openOutputStream(it) }
        } else {
            val imageDirectory =
                when (attachmentItem) {
                    is FileAsset.ImageAsset -> {
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                    }
                    is FileAsset.PdfAsset -> {
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                    }
                    else -> null
                }
            // Below API 29 the saved file takes the local file's name, not the asset's display
            // name.
            val imageFile = File(imageDirectory, fileObject.name)
            outputStream = FileOutputStream(imageFile)
        }
        try {
            // Only non-GIF images are decoded and re-encoded. GIFs and PDFs are copied byte for
            // byte, which keeps a GIF's animation.
            if (attachmentItem is FileAsset.ImageAsset && !attachmentItem.isGif) {
                // decodeFile returns null for data it cannot decode. The resulting exception is
                // caught below, logged and rethrown.
                val bitmap = BitmapFactory.decodeFile(fileObject.absolutePath)
                // Quality 100 is the highest JPEG setting; use closes the stream once compress
                // returns.
                outputStream?.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
            } else {
                // readBytes loads the whole file into memory before writing it.
                outputStream?.use { it.write(fileObject.readBytes()) }
            }
        } catch (e: Exception) {
            logger.log(Level.WARNING, "Save Image Failed: ${e.message}")
            // Rethrowing lets the caller's catch see the failure, so no saved message is shown.
            throw e
        }
    }
}

/**
 * Opens a share chooser for the asset's file
 */
private fun shareFile(
    context: Context,
    fileAsset: FileAsset,
) = fileAsset.file?.let { file ->
    val contentUri = context.getUriForFile(file)
    // The variable name says view, but the action is ACTION_SEND, with the file passed as
    // EXTRA_STREAM.
    val intentViewDocument =
        Intent(Intent.ACTION_SEND).apply {
            // The MIME type is looked up from the content URI through the resolver, not taken from
            // the asset.
            type = context.contentResolver.getType(contentUri)
            // Assigning flags replaces any earlier value; addFlags on the next line then adds to
            // it. The read grant lets the receiving app open the URI.
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            putExtra(Intent.EXTRA_STREAM, contentUri)
        }
    // The chooser is given an empty title.
    val chooser = Intent.createChooser(intentViewDocument, "")
    context.startActivity(chooser)
}
