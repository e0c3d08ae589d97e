/*
 * Builds the notification permission bottom sheet from translated texts, sending the primary
 * button to settings once the system may no longer ask.
 */
package app.torbero.mapper

import app.permission.sheet.BottomSheetRequestPermissionData
import app.permission.sheet.PermissionKind
import app.translation.InstantTranslate

class NotificationPermissionMapper(
    private val translate: InstantTranslate,
) {

    /**
     * When mayAskAgain is false, goToSettings is set and the primary label switches from the
     * accept key to the settings key; the header and decline texts never change.
     */
    suspend fun map(mayAskAgain: Boolean) = BottomSheetRequestPermissionData(
        header = translate("permissions_panel.notification.fnb.title"),
        goToSettings = !mayAskAgain,
        primaryButtonText = if (!mayAskAgain) translate("permissions_panel.notification.fnb.settings")
            else translate("permissions_panel.notification.fnb.accept"),
        secondaryButtonText = translate("permissions_panel.notification.fnb.decline"),
        permission = PermissionKind.NOTIFICATION
    )

    companion object
}
