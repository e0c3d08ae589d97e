/*
 * Builds the bottom sheet content for the booking notification permission from translated texts,
 * switching the primary button depending on whether the system prompt can still be shown.
 */
package app.permission4

import app.permission.sheet.BottomSheetRequestPermissionData
import app.permission.sheet.PermissionKind
import app.translate.Translate

class NotificationPermissionMapper(
    private val translator: Translate
) {

    /**
     * Each translate call suspends, so the four lookups run one after another.
     */
    suspend fun map(mayAskAgain: Boolean): BottomSheetRequestPermissionData {
        val title = this.translator.translate("permissions_panel.notification.booking.title")
        // When the system will no longer show the prompt, the primary button leads to the settings
        val primaryButtonText = if (!mayAskAgain) {
            this.translator.translate("permissions_panel.notification.booking.settings")
        } else {
            this.translator.translate("permissions_panel.notification.booking.accept")
        }
        val secondaryButtonText = this.translator.translate("permissions_panel.notification.booking.decline")
        // The second argument is the inverse of mayAskAgain: with mayAskAgain false, the sheet
        // gets the settings text and a true flag.
        return BottomSheetRequestPermissionData(title, !mayAskAgain, primaryButtonText, secondaryButtonText, PermissionKind.NOTIFICATION)
    }

    companion object

}
