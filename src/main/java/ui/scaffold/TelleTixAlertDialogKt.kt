/*
 * Shows a yes/no confirmation dialog in the app's branding colours. TelleTixAlertDialog turns
 * string resource ids into strings and passes them to AlertDialogContent, which builds the
 * Material3 AlertDialog. The reject button and any dismiss request both call onDismiss, and
 * composing the title also lightens the dimming behind the dialog.
 */
package ui.scaffold

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import app.form.theme.branding

/**
 * Button labels default to the shared no and yes strings, while notice and message must be given
 * as resource ids.
 */
@Composable
fun TelleTixAlertDialog(notice: Int, message: Int, onDismiss: () -> Unit, onConfirm: () -> Unit, rejectMessage: Int = app.res.R.string.no, acceptMessage: Int = app.res.R.string.yes, properties: DialogProperties = DialogProperties()) {
    AlertDialogContent(
        title = stringResource(notice),
        text = stringResource(message),
        onDismiss = onDismiss,
        onConfirm = onConfirm,
        rejectMessage = stringResource(rejectMessage),
        acceptMessage = stringResource(acceptMessage),
        properties = properties
    )
}

/**
 * Takes text that is already resolved. Both buttons use the branding action colour, and the title
 * and body use the heading and body colours on the branding background.
 */
@Composable
fun AlertDialogContent(title: String, text: String, onDismiss: () -> Unit, onConfirm: () -> Unit, rejectMessage: String = stringResource(id = app.res.R.string.no), acceptMessage: String = stringResource(id = app.res.R.string.yes), properties: DialogProperties = DialogProperties()) {
    val backgroundColor = MaterialTheme.branding.colors.backgroundColor
    // onDismissRequest fires on a back press or a tap outside, so those act exactly like the
    // reject button.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onConfirm, colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.branding.colors.actionColor)) { Text(text = acceptMessage) } },
        dismissButton = { TextButton(onClick = onDismiss, colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.branding.colors.actionColor)) { Text(text = rejectMessage) } },
        title = {
            // Lighten the scrim behind the dialog window.
            LocalView.current.parent.let {
                // The dim is changed only when the composed view's parent supplies the dialog
                // window, and with any other parent the default scrim stays.
                if (it != null && it is DialogWindowProvider) {
                    // Dim amount runs from 0 for none to 1 for opaque, and it is set again
                    // whenever the title recomposes.
                    it.window.setDimAmount(0.2f)
                }
            };Text(text = title, style = MaterialTheme.typography.titleLarge, color = MaterialTheme.branding.colors.headingColor)
        },
        text = { Text(text = text, style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.branding.colors.bodyColor) }, containerColor = backgroundColor, properties = properties
    )
}
