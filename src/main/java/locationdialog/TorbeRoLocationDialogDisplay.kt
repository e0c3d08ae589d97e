/*
 * Holds the dialog's title, subtitle and three button texts. The first two buttons also carry a
 * permission kind and a go-to-settings flag.
 */
package locationdialog

import app.permission.sheet.PermissionKind

data class TorbeRoLocationDialogDisplay(
    val title: String,
    val subtitle: String,
    val primaryButton: PermissionButton,
    val secondaryButton: PermissionButton,
    val tertiaryButton: String
) {
    data class PermissionButton(
        val text: String,
        val permission: PermissionKind,
        val goToSettings: Boolean
    )
}
