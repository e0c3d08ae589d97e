/*
 * Builds the translated content for the bottom sheet that asks for notification permission before
 * check-in. The caller's mayAskAgain flag chooses the primary button label and the settings flag
 * together, so the two always agree. The header and decline labels do not change. Each translation
 * is awaited in turn.
 */
package app.checkin.overview

import app.permission.sheet.BottomSheetRequestPermissionData
import app.permission.sheet.PermissionKind
import app.translate.Translate

class CheckinOverviewNotificationPermissionDataProvider(private val translate: Translate) {

    companion object {}

    suspend fun provide(mayAskAgain: Boolean): BottomSheetRequestPermissionData {
        val header = translate.translate(
            key = "permissions_panel.notification.pre-check-in.title",
        )
        // For example, mayAskAgain false gives the settings label with goToSettings true, and
        // mayAskAgain true gives the accept label with goToSettings false.
        val primaryButtonText = if (!mayAskAgain) {
            translate.translate(
                key = "permissions_panel.notification.pre-check-in.settings"
            )
        } else {
            translate.translate(
                key = "permissions_panel.notification.pre-check-in.accept"
            )
        }
        val secondaryButtonText = translate.translate(
            key = "permissions_panel.notification.pre-check-in.decline"
        )

        // When the permission may not be asked again, the sheet sends the guest to the settings.
        return BottomSheetRequestPermissionData(
            header = header,
            goToSettings = !mayAskAgain,
            primaryButtonText = primaryButtonText,
            secondaryButtonText = secondaryButtonText,
            permission = PermissionKind.NOTIFICATION,
        )
    }
}
