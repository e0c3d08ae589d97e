/*
 * Builds the location permission bottom sheet from translated texts. When canAskAgain is false,
 * the allow button uses the settings label instead.
 */
package checkin.permission

import app.permission.sheet.BottomSheetRequestPermissionData
import app.permission.sheet.PermissionKind
import app.translate.Translate

class CheckinPermissionDialogDisplayMapper(
    private val translate: Translate
) {
    suspend fun map(canAskAgain: Boolean): BottomSheetRequestPermissionData {
        val header = translate.translate("permissions_panel.location.text.claim_room")
        val allowButton = if (!canAskAgain) {
            translate.translate("permissions_panel.location.settings")
        } else {
            translate.translate("permissions_panel.location.allow")
        }
        val cancelButton = translate.translate("permissions_panel.location.cancel")

        // The second argument is true exactly when canAskAgain is false, matching the choice of
        // the settings label above.
        return BottomSheetRequestPermissionData(
            header,
            !canAskAgain,
            allowButton,
            cancelButton,
            PermissionKind.LOCATION
        )
    }

    companion object
}
