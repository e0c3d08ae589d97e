/*
 * Carries which permission sheet button was clicked, its settings flag and its permission.
 */
package app.permission.sheet

data class BottomSheetRequestPermissionClickInfo(
    val primaryButton: Boolean,
    val goToSettings: Boolean,
    val permission: PermissionKind,
)
