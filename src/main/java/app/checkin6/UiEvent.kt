/*
 * Lists the actions the check-in screen can report; most carry no data, while EnableNotifications
 * and NotificationSheetConfirm each carry one Boolean.
 */
package app.checkin6

sealed class UiEvent {
    data object CheckIn : UiEvent()
    data class EnableNotifications(val enabled: Boolean) : UiEvent()
    data object Done : UiEvent()
    data object ViewDetails : UiEvent()
    data object Close : UiEvent()

    data object CloseNotificationSheet : UiEvent()
    data class NotificationSheetConfirm(val gotoSettings: Boolean) : UiEvent()
}
