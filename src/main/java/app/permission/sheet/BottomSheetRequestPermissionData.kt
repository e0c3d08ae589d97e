/*
 * Holds the header, button texts, settings flag and permission for a permission request sheet.
 */
package app.permission.sheet

data class BottomSheetRequestPermissionData(
    val header: String,
    val goToSettings: Boolean,
    val primaryButtonText: String,
    val secondaryButtonText: String,
    val permission: PermissionKind,
)
