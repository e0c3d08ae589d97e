/*
 * Builds the bottom-sheet content that asks for notification permission at check-in, with every
 * text looked up through translate.
 */
package com.ralretia.app.presentation.ui.checkin_flow.createkey.mapper

import app.permission.sheet.BottomSheetRequestPermissionData
import app.permission.sheet.PermissionKind
import app.translate.Translate

class CheckInCompleteNotificationPermissionDataMapper(
    private val translate: Translate,
) {

    companion object {}

    suspend fun map(mayAskAgain: Boolean) = BottomSheetRequestPermissionData(
        header = translate.translate("permissions_panel.notification.check-in.title"),
        goToSettings = !mayAskAgain,
        primaryButtonText = if (!mayAskAgain) {
            translate.translate("permissions_panel.notification.check-in.settings")
        } else {
            translate.translate(
                "permissions_panel.notification.check-in.accept",
            )
        },
        secondaryButtonText = translate.translate("permissions_panel.notification.check-in.decline"),
        permission = PermissionKind.NOTIFICATION,
    )
}
