package app.torbero.mapper

import app.permission.sheet.BottomSheetRequestPermissionData
import app.permission.sheet.PermissionKind
import app.translation.InstantTranslate

class NotificationPermissionMapper(
    private val translate: InstantTranslate,
) {

    /**
     * When mayAskAgain is false, the sheet is flagged as settings and its positive button uses the
     * settings text instead of accept.
     */
    suspend fun map(mayAskAgain: Boolean) = BottomSheetRequestPermissionData(
        header = translate("permissions_panel.notification.fnb.title"),
        isSettings = !mayAskAgain,
        ctaPositive = if (!mayAskAgain) translate("permissions_panel.notification.fnb.settings")
            else translate("permissions_panel.notification.fnb.accept"),
        ctaNegative = translate("permissions_panel.notification.fnb.decline"),
        previewResId = PermissionKind.NOTIFICATION
    )

    companion object
}
