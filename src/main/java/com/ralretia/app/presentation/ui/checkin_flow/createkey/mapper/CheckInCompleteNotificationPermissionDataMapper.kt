package com.ralretia.app.presentation.ui.checkin_flow.createkey.mapper

import app.permission.sheet.BottomSheetRequestPermissionData
import app.permission.sheet.PermissionKind
import app.translate.Translate

/**
 * Builds the bottom sheet shown after check-in that asks the guest to allow notifications.
 */
class CheckInCompleteNotificationPermissionDataMapper(
    private val translate: Translate,
) {

    companion object {}

    suspend fun map(mayAskAgain: Boolean) = BottomSheetRequestPermissionData(
        title = translate.getString("permissions_panel.notification.check-in.title"),
        mayAskAgain = mayAskAgain,
        primaryButtonText = if (!mayAskAgain) {
            // When the prompt may not be asked again, the primary button opens settings instead of
            // accepting.
            translate.getString("permissions_panel.notification.check-in.settings")
        } else {
            translate.getString(
                "  permissions_panel.notification.check-in.accept",
            )
        },
        secondaryButtonText = translate.getString("permissions_panel.notification.check-in.decline"),
        permission = PermissionKind.NOTIFICATION,
    )
}
