/*
 * Holds what a check-in screen shows as exactly one of three states: loading, a full-screen error,
 * or the loaded booking data. Because the class is sealed, a when over it can cover all three
 * cases without an else branch.
 */
package app.checkin6

import accessibility.AccessibilityData
import app.error.model.FullScreenErrorDisplay
import app.loading.LoadingDisplay
import app.permission.sheet.BottomSheetRequestPermissionData
import app.ui.model.ToggleDisplay

sealed class CheckInState {
    data class Loading(val loadingDisplay: LoadingDisplay) : CheckInState()
    data class Error(val errorDisplay: FullScreenErrorDisplay) : CheckInState()
    /**
     * Only imageUrl and the close button's accessibility data may be null; the notification
     * sheet's display, its confirm event and the showNotificationSheet flag are carried together.
     */
    data class Data(
        val closeButtonAccessibilityData: AccessibilityData?,
        val title: String,

        val hotel: String,
        val guestsLabel: String,
        val guests: String,
        val roomsLabel: String,
        val rooms: String,
        val bookingCodeLabel: String,
        val bookingCode: String,

        val imageUrl: String?,

        val checkInLabel: String,
        val checkInDate: String,
        val checkInDateAccessibility: String,
        val checkInTime: String,
        val checkOutLabel: String,
        val checkOutDate: String,
        val checkOutDateAccessibility: String,
        val checkOutTime: String,

        val primaryButton: AddReservationSuccessButtonDisplay,
        val secondaryButton: AddReservationSuccessButtonDisplay,

        val notificationToggleDisplay: ToggleDisplay,

        val notificationSheetDisplay: BottomSheetRequestPermissionData,
        val notificationSheetEvent: UiEvent.NotificationSheetConfirm,
        val showNotificationSheet: Boolean
    ) : CheckInState()
}
