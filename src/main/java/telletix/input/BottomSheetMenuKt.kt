/*
 * Shows a bottom-anchored dialog menu for adding attachments from the photo library, the camera or
 * PDF files, limited by a remaining count derived from availableItems. BottomSheetMenu registers
 * one activity-result launcher per source, and each menu item checks that count before launching.
 * Every picker result reaches onAttachmentsUpdated from a coroutine on the composition's scope.
 * The camera path runs in order: permission request, then a new photo Uri kept in saved state,
 * then the capture, whose success reports that kept Uri.
 */
package telletix.input

import android.Manifest
import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import app.conversation.ext.createNewPhotoUri
import kotlinx.coroutines.launch
import ui.scaffold.CardMenu
import ui.scaffold.CardMenuItem
import ui.scaffold.CardMenuItemWithResId
import app.form.theme.Spacing.PaddingTokens
import ui.R
import kotlin.ranges.coerceIn

/**
 * Puts the caller's items in one card with a separate Cancel card below it, pinned to the bottom
 * of a full-width dialog; Cancel and the dialog's own dismiss requests both call onDismiss.
 */
@Composable
private fun BottomDialogContainer(
    properties: DialogProperties,
    onDismiss: () -> Unit,
    content: @Composable ColumnScope.() -> Unit
) {
    Dialog(onDismissRequest = onDismiss, properties = properties) {
        val view = LocalView.current
        // If the view's parent is not a DialogWindowProvider, the window is null and the dim
        // amount stays at its default.
        val window = (view.parent as? DialogWindowProvider)?.window
        // Keep the background behind the dialog only lightly dimmed.
        window?.setDimAmount(0.2f)
        Box(
            modifier = Modifier.fillMaxWidth().padding(PaddingTokens.large),
            contentAlignment = Alignment.BottomCenter
        ) {
            Column(verticalArrangement = Arrangement.spacedBy(PaddingTokens.large)) {
                CardMenu(content = content)
                CardMenu {
                    CardMenuItem(
                        text = stringResource(R.string.cancel),
                        onClick = onDismiss,
                        enabled = true,
                        textStyle = MaterialTheme.typography.titleLarge
                    )
                }
            }
        }
    }
}

@Composable
fun BottomSheetMenu(
    visible: Boolean,
    availableItems: Int,
    onDismiss: () -> Unit,
    onAttachmentsUpdated: (List<Uri>) -> Unit,
    properties: DialogProperties = DialogProperties(usePlatformDefaultWidth = false)
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Number of items that may still be picked, kept within 0..5: availableItems 3 gives 2, 7
    // gives 0 (coerced from -2), and -1 gives 5 (coerced from 6).
    val launchCount = (5 - availableItems).coerceIn(0, 5)
    val multipleFilePickerRequest = rememberLauncherForActivityResult(
        ActivityResultContracts.GetMultipleContents()
    ) { uris -> scope.launch { onAttachmentsUpdated(uris.take(launchCount)) } }
    // A launchCount of 1 uses the single-item picker, whose null result on cancel becomes an empty
    // list. Counts of 2 to 5 use the multi-item picker with launchCount as its maximum, and 0
    // leaves no launcher.
    val photoPickerLauncher = when (launchCount) {
        1 ->
            rememberLauncherForActivityResult(
                ActivityResultContracts.PickVisualMedia()
            ) { uri -> scope.launch { onAttachmentsUpdated(listOfNotNull(uri)) } }

        in 2..5 ->
            rememberLauncherForActivityResult(
                ActivityResultContracts.PickMultipleVisualMedia(launchCount)
            ) { uris -> scope.launch { onAttachmentsUpdated(uris) } }

        else -> null
    }
    // Holds the Uri the camera writes into between the launch and its result. rememberSaveable
    // keeps it if the activity is recreated while the camera app is in front.
    var pendingUri by rememberSaveable { mutableStateOf<Uri?>(null) }
    val cameraLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.TakePicture()
    ) { success ->
        if (success) scope.launch {
            // Only a successful capture reports the kept Uri and then clears it. A failed one
            // reports nothing.
            onAttachmentsUpdated(listOfNotNull(pendingUri))
            pendingUri = null
        }
    }
    val cameraPermissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        if (granted) scope.launch {
            // A new target Uri is made only after permission is granted, and it is stored before
            // the capture starts so the result callback can read it.
            val photoUri = context.createNewPhotoUri()
            pendingUri = photoUri
            cameraLauncher.launch(photoUri)
        }
    }

    // The launchers are registered before this check, so their results still arrive after the
    // items below have called onDismiss and hidden the menu.
    if (visible) {
        BottomDialogContainer(
            properties = properties,
            onDismiss = onDismiss
        ) {
            CardMenuItemWithResId(
                textResId = R.string.attachment_photo_library,
                leadingContent = BottomSheetMenuSingletons.photoIcon,
                trailingContent = BottomSheetMenuSingletons.photoSpacer,
                onClick = {
                    context.launchOrShowToast(launchCount) {
                        // This runs only when launchCount is 1 to 5, and the launcher is never
                        // null in that range. The request limits the picker to images.
                        photoPickerLauncher?.launch(
                            PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                        )
                    }
                    onDismiss()
                }
            )
            CardMenuItemWithResId(
                textResId = R.string.attachment_camera,
                leadingContent = BottomSheetMenuSingletons.cameraIcon,
                trailingContent = BottomSheetMenuSingletons.cameraSpacer,
                onClick = {
                    context.launchOrShowToast(launchCount) {
                        // The camera is started from the permission callback, not here.
                        cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
                    }
                    onDismiss()
                }
            )
            CardMenuItemWithResId(
                textResId = R.string.attachment_file,
                leadingContent = BottomSheetMenuSingletons.fileIcon,
                trailingContent = BottomSheetMenuSingletons.fileSpacer,
                onClick = {
                    context.launchOrShowToast(launchCount) {
                        // GetMultipleContents takes no maximum, so its result is trimmed to
                        // launchCount.
                        multipleFilePickerRequest.launch(FileAsset.PdfAsset.PdfMimeType.PDF.value)
                    }
                    onDismiss()
                },
                enabled = true
            )
        }
    }

}

// Runs the launch block while 1 to 5 items can still be picked, otherwise shows a toast.
private fun Context.launchOrShowToast(availableItems: Int, launchBlock: () -> Unit) {
    // Callers pass launchCount, which is already coerced to 0..5, so the toast shows only when it
    // is 0, for example when availableItems is 5 or more.
    when (availableItems in 1..5) {
        true -> launchBlock()
        false -> Toast.makeText(this, getString(R.string.attachment_limit_reached), Toast.LENGTH_SHORT).show()
    }
}
